/*
 * Binds the activity_summary layout: a back card, a ProgressBar and four TextViews, with the
 * MyLinearlayout root also exposed as main. inflate builds the tree unattached, optionally adds it
 * to the parent, and calls bind. bind fetches each child in field order and stops at the first one
 * missing with a NullPointerException carrying its resource name. It covers the activity_summary2
 * views plus back, remain and tv_remaining_days.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.MyLinearlayout;

import www.linwg.org.lib.LCardView;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final MyLinearlayout rootView;

  /**
   * Typed as an LCardView here, whereas the back field in the other activity bindings is an
   * ImageView.
   */
  @NonNull
  public final LCardView back;

  @NonNull
  public final ProgressBar determinateProgressBar;

  @NonNull
  public final MyLinearlayout main;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TextView tipCount;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView useTime;

  private ActivitySummaryBinding(@NonNull MyLinearlayout rootView, @NonNull LCardView back,
      @NonNull ProgressBar determinateProgressBar, @NonNull MyLinearlayout main,
      @NonNull TextView remain, @NonNull TextView tipCount, @NonNull TextView tvRemainingDays,
      @NonNull TextView useTime) {
    this.rootView = rootView;
    this.back = back;
    this.determinateProgressBar = determinateProgressBar;
    this.main = main;
    this.remain = remain;
    this.tipCount = tipCount;
    this.tvRemainingDays = tvRemainingDays;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public MyLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, determinateProgressBar, remain, tipCount, tv_remaining_days, use_time. The
    // first null jumps out of the block with id still naming that view.
    missingId: {
      id = R.id.back;
      LCardView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.determinateProgressBar;
      ProgressBar determinateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateProgressBar == null) {
        break missingId;
      }

      // main is the root itself, taken by cast because child lookups skip the root.
      MyLinearlayout main = (MyLinearlayout) rootView;

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.tipCount;
      TextView tipCount = ViewBindings.findChildViewById(rootView, id);
      if (tipCount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      return new ActivitySummaryBinding((MyLinearlayout) rootView, back, determinateProgressBar,
          main, remain, tipCount, tvRemainingDays, useTime);
    }
    // Converts the numeric ID to its resource name, so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
