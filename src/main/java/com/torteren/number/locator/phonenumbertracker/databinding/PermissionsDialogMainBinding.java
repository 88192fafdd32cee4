/*
 * Wraps the permissions_dialog_main layout in an object that holds typed references to its
 * CardView root and five children: a title, a description, an image and two text views named as
 * yes and no buttons. Both inflate methods end in bind, which resolves every child once and passes
 * them to the private constructor, so a binding never holds a partial view tree.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class PermissionsDialogMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView YesBtn;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView txtDesp;

  @NonNull
  public final TextView txtTitle;

  private PermissionsDialogMainBinding(@NonNull CardView rootView, @NonNull TextView YesBtn,
      @NonNull ImageView imageView11, @NonNull TextView noBtn, @NonNull TextView txtDesp,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.YesBtn = YesBtn;
    this.imageView11 = imageView11;
    this.noBtn = noBtn;
    this.txtDesp = txtDesp;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root that bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.permissions_dialog_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.YesBtn;
      TextView YesBtn = ViewBindings.findChildViewById(rootView, id);
      if (YesBtn == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.txtDesp;
      TextView txtDesp = ViewBindings.findChildViewById(rootView, id);
      if (txtDesp == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout's root must be a CardView; any other root type fails this cast with
      // ClassCastException.
      return new PermissionsDialogMainBinding((CardView) rootView, YesBtn, imageView11, noBtn,
          txtDesp, txtTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; if both txtDesp and
    // txtTitle are absent, the message names txtDesp, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
