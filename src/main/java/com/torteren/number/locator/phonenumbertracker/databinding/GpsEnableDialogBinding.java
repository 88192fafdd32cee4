/*
 * Wraps the gps_enable_dialog layout, whose ConstraintLayout root holds two TextViews,
 * NegativwButton and positiveButton. inflate creates the view tree and hands it to bind. bind may
 * also be called on a view inflated elsewhere. Either path yields a binding only when both ids are
 * found.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class GpsEnableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView NegativwButton;

  @NonNull
  public final TextView positiveButton;

  private GpsEnableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NegativwButton, @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.NegativwButton = NegativwButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsEnableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsEnableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gps_enable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsEnableDialogBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.NegativwButton;
      TextView NegativwButton = ViewBindings.findChildViewById(rootView, id);
      if (NegativwButton == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if NegativwButton is missing, positiveButton is
      // never searched and the message names NegativwButton.
      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new GpsEnableDialogBinding((ConstraintLayout) rootView, NegativwButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
