/*
 * Binds the activity_setting_posture layout: two GradientProgressBar fields, a camera PreviewView,
 * two CardItemView rows, a back image and a start card, plus the root as main. inflate builds the
 * tree detached and passes the root to bind. bind searches for the seven children in field order
 * and builds the instance only when all are present; otherwise it throws a NullPointerException
 * naming the missing ID. The casts in bind fix the root type to MyLinearlayout.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.CardItemView;
import com.alnora.visionGuardianStar.View.GradientProgressBar;
import com.alnora.visionGuardianStar.View.MyLinearlayout;

import www.linwg.org.lib.LCardView;

public final class ActivitySettingPostureBinding implements ViewBinding {
  @NonNull
  private final MyLinearlayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GradientProgressBar gradientProgressBar;

  @NonNull
  public final MyLinearlayout main;

  @NonNull
  public final CardItemView postureRequirement;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CardItemView selectSound;

  @NonNull
  public final LCardView start;

  /**
   * A second GradientProgressBar, looked up last in bind, so its absence is reported only when the
   * six earlier views were found.
   */
  @NonNull
  public final GradientProgressBar torticollisProgressBar;

  private ActivitySettingPostureBinding(@NonNull MyLinearlayout rootView, @NonNull ImageView back,
      @NonNull GradientProgressBar gradientProgressBar, @NonNull MyLinearlayout main,
      @NonNull CardItemView postureRequirement, @NonNull PreviewView previewView,
      @NonNull CardItemView selectSound, @NonNull LCardView start,
      @NonNull GradientProgressBar torticollisProgressBar) {
    this.rootView = rootView;
    this.back = back;
    this.gradientProgressBar = gradientProgressBar;
    this.main = main;
    this.postureRequirement = postureRequirement;
    this.previewView = previewView;
    this.selectSound = selectSound;
    this.start = start;
    this.torticollisProgressBar = torticollisProgressBar;
  }

  @Override
  @NonNull
  public MyLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPostureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPostureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The optional addView afterwards keeps attachment separate
    // from binding and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_posture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPostureBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break the variable holds exactly the ID that
    // came back null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gradient_progressBar;
      GradientProgressBar gradientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientProgressBar == null) {
        break missingId;
      }

      // The root is both main and getRoot(). It is cast rather than looked up because child
      // lookups skip the root view itself.
      MyLinearlayout main = (MyLinearlayout) rootView;

      id = R.id.posture_requirement;
      CardItemView postureRequirement = ViewBindings.findChildViewById(rootView, id);
      if (postureRequirement == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.select_sound;
      CardItemView selectSound = ViewBindings.findChildViewById(rootView, id);
      if (selectSound == null) {
        break missingId;
      }

      id = R.id.start;
      LCardView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.torticollis_progressBar;
      GradientProgressBar torticollisProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (torticollisProgressBar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as main.
      return new ActivitySettingPostureBinding((MyLinearlayout) rootView, back,
          gradientProgressBar, main, postureRequirement, previewView, selectSound, start,
          torticollisProgressBar);
    }
    // Missing-view failures surface as a NullPointerException with the resource name appended. For
    // example, a layout without torticollis_progressBar fails with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
