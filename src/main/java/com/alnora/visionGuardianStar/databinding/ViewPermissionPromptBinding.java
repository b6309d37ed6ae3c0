/*
 * Inflates the view_permission_prompt layout and keeps typed references to its LinearLayout root
 * and the des text view. Inflate builds the tree and hands it to bind, which requires des to be
 * present.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;

public final class ViewPermissionPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView des;

  private ViewPermissionPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView des) {
    this.rootView = rootView;
    this.des = des;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout parameters but is attached only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_permission_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If des is absent, the break skips the constructor and the throw below reports the resource
    // name for R.id.des.
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // bind accepts any view, but this cast fails with ClassCastException unless the root is a
      // LinearLayout.
      return new ViewPermissionPromptBinding((LinearLayout) rootView, des);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
