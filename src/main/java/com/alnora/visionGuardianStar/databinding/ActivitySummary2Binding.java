/*
 * Binds the activity_summary2 layout to a ProgressBar and two TextViews, with the MyLinearlayout
 * root also exposed as main. inflate inflates detached, adds to the parent only on request, and
 * hands the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first absent ID.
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

public final class ActivitySummary2Binding implements ViewBinding {
  @NonNull
  private final MyLinearlayout rootView;

  @NonNull
  public final ProgressBar determinateProgressBar;

  @NonNull
  public final MyLinearlayout main;

  @NonNull
  public final TextView tipCount;

  @NonNull
  public final TextView useTime;

  private ActivitySummary2Binding(@NonNull MyLinearlayout rootView,
      @NonNull ProgressBar determinateProgressBar, @NonNull MyLinearlayout main,
      @NonNull TextView tipCount, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.determinateProgressBar = determinateProgressBar;
    this.main = main;
    this.tipCount = tipCount;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public MyLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout parameters. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_summary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummary2Binding bind(@NonNull View rootView) {
    int id;
    // If determinateProgressBar and use_time are both absent, the break after the first lookup
    // leaves id at determinateProgressBar, so only that one is named.
    missingId: {
      id = R.id.determinateProgressBar;
      ProgressBar determinateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (determinateProgressBar == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast, so a root that is not a MyLinearlayout throws
      // ClassCastException before the remaining checks.
      MyLinearlayout main = (MyLinearlayout) rootView;

      id = R.id.tipCount;
      TextView tipCount = ViewBindings.findChildViewById(rootView, id);
      if (tipCount == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      return new ActivitySummary2Binding((MyLinearlayout) rootView, determinateProgressBar, main,
          tipCount, useTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
