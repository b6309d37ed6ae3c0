/*
 * Inflates the suspension_black_bg layout and keeps typed references to its LinearLayout root and
 * seven children: a RelativeLayout, two images, three text views and one custom view from the
 * app's View package. The inflate overloads build the tree and pass it to bind, which resolves
 * each child by id and builds the binding only when all seven are found. Every field is final and
 * non-null, so code holding a binding can use any of its views without null checks.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.xiaomiClock;

public final class SuspensionBlackBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its type. Java tells the two apart by context, so both uses
   * compile.
   */
  @NonNull
  public final RelativeLayout RelativeLayout;

  @NonNull
  public final ImageView endImg;

  @NonNull
  public final TextView scintillationSecondView;

  @NonNull
  public final ImageView think;

  @NonNull
  public final TextView timeTextview;

  @NonNull
  public final TextView timeTextview01;

  @NonNull
  public final xiaomiClock xiaomiClock;

  private SuspensionBlackBgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayout, @NonNull ImageView endImg,
      @NonNull TextView scintillationSecondView, @NonNull ImageView think,
      @NonNull TextView timeTextview, @NonNull TextView timeTextview01,
      @NonNull xiaomiClock xiaomiClock) {
    this.rootView = rootView;
    this.RelativeLayout = RelativeLayout;
    this.endImg = endImg;
    this.scintillationSecondView = scintillationSecondView;
    this.think = think;
    this.timeTextview = timeTextview;
    this.timeTextview01 = timeTextview01;
    this.xiaomiClock = xiaomiClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspensionBlackBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspensionBlackBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. When attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.suspension_black_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspensionBlackBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in declaration order and stop at the first null, and id then names
    // that view. With both time text views missing, the message cites time_textview.
    missingId: {
      id = R.id.RelativeLayout;
      RelativeLayout RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout == null) {
        break missingId;
      }

      id = R.id.end_img;
      ImageView endImg = ViewBindings.findChildViewById(rootView, id);
      if (endImg == null) {
        break missingId;
      }

      id = R.id.scintillation_second_view;
      TextView scintillationSecondView = ViewBindings.findChildViewById(rootView, id);
      if (scintillationSecondView == null) {
        break missingId;
      }

      id = R.id.think;
      ImageView think = ViewBindings.findChildViewById(rootView, id);
      if (think == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      id = R.id.time_textview01;
      TextView timeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview01 == null) {
        break missingId;
      }

      id = R.id.xiaomiClock;
      xiaomiClock xiaomiClock = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiClock == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type, so a swap would still compile.
      return new SuspensionBlackBgBinding((LinearLayout) rootView, RelativeLayout, endImg,
          scintillationSecondView, think, timeTextview, timeTextview01, xiaomiClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
