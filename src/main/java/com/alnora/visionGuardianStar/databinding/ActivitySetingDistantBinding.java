/*
 * Binds the activity_seting_distant layout, exposing as final fields its camera PreviewView, an
 * orientation SwitchCompat, a GradientProgressBar, four CardItemView rows, a back image and a
 * start card. inflate always inflates unattached, optionally adds the root to the parent, then
 * delegates to bind. bind resolves the nine child views in alphabetical field order and fails on
 * the first one that is absent. The root doubles as main and getRoot(), so the layout's top
 * element has to be a MyLinearlayout.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.CardItemView;
import com.alnora.visionGuardianStar.View.GradientProgressBar;
import com.alnora.visionGuardianStar.View.MyLinearlayout;

import www.linwg.org.lib.LCardView;

/**
 * Instances are created only by bind after every lookup succeeds, so none of the public fields is
 * ever null.
 */
public final class ActivitySetingDistantBinding implements ViewBinding {
  @NonNull
  private final MyLinearlayout rootView;

  @NonNull
  public final CardItemView alarm;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchCompat btnToggleOrientation;

  @NonNull
  public final GradientProgressBar gradientProgressBar;

  @NonNull
  public final MyLinearlayout main;

  @NonNull
  public final CardItemView postureRequirement;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final CardItemView remindType;

  @NonNull
  public final CardItemView selectSound;

  @NonNull
  public final LCardView start;

  private ActivitySetingDistantBinding(@NonNull MyLinearlayout rootView,
      @NonNull CardItemView alarm, @NonNull ImageView back,
      @NonNull SwitchCompat btnToggleOrientation, @NonNull GradientProgressBar gradientProgressBar,
      @NonNull MyLinearlayout main, @NonNull CardItemView postureRequirement,
      @NonNull PreviewView previewView, @NonNull CardItemView remindType,
      @NonNull CardItemView selectSound, @NonNull LCardView start) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.back = back;
    this.btnToggleOrientation = btnToggleOrientation;
    this.gradientProgressBar = gradientProgressBar;
    this.main = main;
    this.postureRequirement = postureRequirement;
    this.previewView = previewView;
    this.remindType = remindType;
    this.selectSound = selectSound;
    this.start = start;
  }

  @Override
  @NonNull
  public MyLinearlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingDistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to resolve against, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingDistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added by
    // addView below instead, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.activity_seting_distant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingDistantBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that was being searched.
    missingId: {
      id = R.id.alarm;
      CardItemView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnToggleOrientation;
      SwitchCompat btnToggleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleOrientation == null) {
        break missingId;
      }

      id = R.id.gradient_progressBar;
      GradientProgressBar gradientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientProgressBar == null) {
        break missingId;
      }

      // main is not searched for, because the lookup helper checks the root's descendants and not
      // the root itself. The root is cast directly instead, and a root of any other type raises
      // ClassCastException here.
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

      id = R.id.remind_type;
      CardItemView remindType = ViewBindings.findChildViewById(rootView, id);
      if (remindType == null) {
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

      return new ActivitySetingDistantBinding((MyLinearlayout) rootView, alarm, back,
          btnToggleOrientation, gradientProgressBar, main, postureRequirement, previewView,
          remindType, selectSound, start);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the message shows
    // which layout entry is absent. For example, a layout lacking select_sound reports that name
    // after the first seven lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
