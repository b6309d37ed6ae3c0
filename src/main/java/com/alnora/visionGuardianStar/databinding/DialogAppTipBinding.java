/*
 * Binds the dialog_app_tip layout, whose root is a plain LinearLayout, to four TextViews. inflate
 * creates the view tree without attaching it, adds it to the parent only when asked, and passes
 * the root to bind. bind resolves content, not_perfect_yet, perfect_yet and title in that order
 * and builds the instance only when all four are found; otherwise it throws a NullPointerException
 * with the missing view's resource name. Unlike the activity bindings, there is no main field, so
 * the root is reachable only through getRoot().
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

public final class DialogAppTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notPerfectYet;

  @NonNull
  public final TextView perfectYet;

  @NonNull
  public final TextView title;

  private DialogAppTipBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView notPerfectYet, @NonNull TextView perfectYet, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.notPerfectYet = notPerfectYet;
    this.perfectYet = perfectYet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by inflate. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_app_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.not_perfect_yet;
      TextView notPerfectYet = ViewBindings.findChildViewById(rootView, id);
      if (notPerfectYet == null) {
        break missingId;
      }

      id = R.id.perfect_yet;
      TextView perfectYet = ViewBindings.findChildViewById(rootView, id);
      if (perfectYet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException at this point, after all lookups pass.
      return new DialogAppTipBinding((LinearLayout) rootView, content, notPerfectYet, perfectYet,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
