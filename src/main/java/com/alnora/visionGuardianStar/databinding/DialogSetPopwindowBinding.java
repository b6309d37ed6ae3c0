/*
 * Binds the dialog_set_popwindow layout: a close image, a confirm text, a RadioGroup and three
 * RadioButtons, all under a LinearLayout root returned by getRoot(). inflate builds the tree
 * detached, attaches it to the parent only on request, then calls bind. bind looks up the six
 * children in field order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;

public final class DialogSetPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioButton fullScreenPop;

  /**
   * Held as a RadioGroup. The three RadioButton fields are found by their own IDs, independent of
   * where they sit in the tree.
   */
  @NonNull
  public final RadioGroup selectTime;

  @NonNull
  public final RadioButton shake;

  @NonNull
  public final RadioButton windowPopUp;

  private DialogSetPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView confirm, @NonNull RadioButton fullScreenPop,
      @NonNull RadioGroup selectTime, @NonNull RadioButton shake,
      @NonNull RadioButton windowPopUp) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.confirm = confirm;
    this.fullScreenPop = fullScreenPop;
    this.selectTime = selectTime;
    this.shake = shake;
    this.windowPopUp = windowPopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; the addView call below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPopwindowBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means the break leaves the failing ID in id. A layout missing
    // both shake and window_pop_up reports shake.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.full_screen_pop;
      RadioButton fullScreenPop = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPop == null) {
        break missingId;
      }

      id = R.id.select_time;
      RadioGroup selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.shake;
      RadioButton shake = ViewBindings.findChildViewById(rootView, id);
      if (shake == null) {
        break missingId;
      }

      id = R.id.window_pop_up;
      RadioButton windowPopUp = ViewBindings.findChildViewById(rootView, id);
      if (windowPopUp == null) {
        break missingId;
      }

      return new DialogSetPopwindowBinding((LinearLayout) rootView, closeView, confirm,
          fullScreenPop, selectTime, shake, windowPopUp);
    }
    // Reached only by a break; the message appends the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
