/*
 * Inflates the item_card layout and keeps typed references to its LinearLayout root and four
 * children: an icon, two text views and an LCardView. Inflate builds the tree and passes it to
 * bind, which resolves the children in a fixed order and creates the binding only after every
 * lookup succeeds. The references are final, so one binding always points at the same view
 * instances.
 */
package com.alnora.visionGuardianStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnora.visionGuardianStar.R;

import www.linwg.org.lib.LCardView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LCardView lcardView;

  @NonNull
  public final TextView titleText;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon,
      @NonNull TextView contentText, @NonNull LCardView lcardView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.contentText = contentText;
    this.lcardView = lcardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but not attached. Adding it is left
    // to the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order icon, contentText, lcardView, titleText, and the first null breaks
    // out with id still set to that view. A layout missing both text views therefore reports only
    // contentText.
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.lcard_view;
      LCardView lcardView = ViewBindings.findChildViewById(rootView, id);
      if (lcardView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new ItemCardBinding((LinearLayout) rootView, cardIcon, contentText, lcardView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
