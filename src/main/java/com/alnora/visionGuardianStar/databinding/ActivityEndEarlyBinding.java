/*
 * Connects the activity_end_early layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the back image, the end_early card and the run_time text, then
 * stores them with the root in a new instance. The root itself serves as both getRoot() and main,
 * so it must be a MyLinearlayout. A missing view stops binding with a NullPointerException that
 * names the absent ID.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.MyLinearlayout;

import www.linwg.org.lib.LCardView;

public final class ActivityEndEarlyBinding implements ViewBinding {
  @NonNull
  private final MyLinearlayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LCardView endEarly;

  @NonNull
  public final MyLinearlayout main;

  @NonNull
  public final TextView runTime;

  private ActivityEndEarlyBinding(@NonNull MyLinearlayout rootView, @NonNull ImageView back,
      @NonNull LCardView endEarly, @NonNull MyLinearlayout main, @NonNull TextView runTime) {
    this.rootView = rootView;
    this.back = back;
    this.endEarly = endEarly;
    this.main = main;
    this.runTime = runTime;
  }

  @Override
  @NonNull
  public MyLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // without adding the view. Attachment happens only below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_end_early, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndEarlyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first missing view.
    // With back and run_time both absent, the error names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.end_early;
      LCardView endEarly = ViewBindings.findChildViewById(rootView, id);
      if (endEarly == null) {
        break missingId;
      }

      MyLinearlayout main = (MyLinearlayout) rootView;

      id = R.id.run_time;
      TextView runTime = ViewBindings.findChildViewById(rootView, id);
      if (runTime == null) {
        break missingId;
      }

      return new ActivityEndEarlyBinding((MyLinearlayout) rootView, back, endEarly, main, runTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
