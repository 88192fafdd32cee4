/*
 * Binds the save_location_sample layout, a ConstraintLayout row with four image views and one text
 * view. Inflating through either inflate method, or binding a view inflated elsewhere, both go
 * through bind. Bind finds the five children under the given root and stores them with the root in
 * final fields.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class SaveLocationSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteUp;

  @NonNull
  public final ImageView iconT;

  @NonNull
  public final ImageView nextUp;

  @NonNull
  public final ImageView shareup;

  @NonNull
  public final TextView tvlatLng;

  private SaveLocationSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteUp, @NonNull ImageView iconT, @NonNull ImageView nextUp,
      @NonNull ImageView shareup, @NonNull TextView tvlatLng) {
    this.rootView = rootView;
    this.deleteUp = deleteUp;
    this.iconT = iconT;
    this.nextUp = nextUp;
    this.shareup = shareup;
    this.tvlatLng = tvlatLng;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveLocationSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveLocationSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated row, not the parent; the parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.save_location_sample, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveLocationSampleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in this order, deleteUp first and tvlatLng last; if nextUp is the
      // first absent one, shareup and tvlatLng are never looked up.
      id = R.id.deleteUp;
      ImageView deleteUp = ViewBindings.findChildViewById(rootView, id);
      if (deleteUp == null) {
        break missingId;
      }

      id = R.id.iconT;
      ImageView iconT = ViewBindings.findChildViewById(rootView, id);
      if (iconT == null) {
        break missingId;
      }

      id = R.id.nextUp;
      ImageView nextUp = ViewBindings.findChildViewById(rootView, id);
      if (nextUp == null) {
        break missingId;
      }

      id = R.id.shareup;
      ImageView shareup = ViewBindings.findChildViewById(rootView, id);
      if (shareup == null) {
        break missingId;
      }

      id = R.id.tvlatLng;
      TextView tvlatLng = ViewBindings.findChildViewById(rootView, id);
      if (tvlatLng == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new SaveLocationSampleBinding((ConstraintLayout) rootView, deleteUp, iconT, nextUp,
          shareup, tvlatLng);
    }
    // Only a break gets here, and id then holds the resource whose view was null, giving its name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
