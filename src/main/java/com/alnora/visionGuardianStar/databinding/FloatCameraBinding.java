/*
 * Inflates the float_camera layout and keeps typed references to its root and three child views.
 * Both inflate overloads build the tree and pass it to bind, which finds each child by id and
 * builds the binding only when all of them are present.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;
import com.alnora.visionGuardianStar.View.CustomPgBar;

public final class FloatCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomPgBar circlePgBar;

  @NonNull
  public final RelativeLayout floating;

  @NonNull
  public final PreviewView previewView;

  private FloatCameraBinding(@NonNull RelativeLayout rootView, @NonNull CustomPgBar circlePgBar,
      @NonNull RelativeLayout floating, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.circlePgBar = circlePgBar;
    this.floating = floating;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters to the
    // root. The add follows only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.float_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the first
    // missing view. If only previewView is absent, id ends as R.id.preview_view.
    missingId: {
      id = R.id.circle_pg_bar;
      CustomPgBar circlePgBar = ViewBindings.findChildViewById(rootView, id);
      if (circlePgBar == null) {
        break missingId;
      }

      id = R.id.floating;
      RelativeLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FloatCameraBinding((RelativeLayout) rootView, circlePgBar, floating, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
