/*
 * Binds the gps_permission_dialog layout: a CardView root with NegativwButton and positiveButton
 * TextViews. The field set matches GpsEnableDialogBinding, but the two classes are not
 * interchangeable, because the root types differ and each looks up ids in its own layout. The
 * constructor is private and bind calls it only after both lookups succeed, so every instance has
 * non-null fields.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class GpsPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView NegativwButton;

  @NonNull
  public final TextView positiveButton;

  private GpsPermissionDialogBinding(@NonNull CardView rootView,
      @NonNull TextView NegativwButton, @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.NegativwButton = NegativwButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, which gives a detached
    // root with no parent layout params.
    View root = inflater.inflate(R.layout.gps_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsPermissionDialogBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.NegativwButton;
      TextView NegativwButton = ViewBindings.findChildViewById(rootView, id);
      if (NegativwButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException, not the
      // NullPointerException used for missing ids.
      return new GpsPermissionDialogBinding((CardView) rootView, NegativwButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
