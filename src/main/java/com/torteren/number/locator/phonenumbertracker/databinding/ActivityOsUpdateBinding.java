/*
 * Turns the activity_os_update layout into an object holding typed references to its views. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. The layout root must be a ConstraintLayout, because it is cast to fill both
 * rootView and main.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityOsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBackPress;

  @NonNull
  public final TextView btnCheckOs;

  @NonNull
  public final ImageView ivOS;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvOsDetail;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView txtNI;

  private ActivityOsUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView btnBackPress,
      @NonNull TextView btnCheckOs, @NonNull ImageView ivOS, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvOsDetail, @NonNull ConstraintLayout tb, @NonNull TextView tvModelName,
      @NonNull TextView txtNI) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBackPress = btnBackPress;
    this.btnCheckOs = btnCheckOs;
    this.ivOS = ivOS;
    this.main = main;
    this.rvOsDetail = rvOsDetail;
    this.tb = tb;
    this.tvModelName = tvModelName;
    this.txtNI = txtNI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by hand below, because with true
    // LayoutInflater returns the parent rather than the inflated root that bind needs. The parent
    // is still passed so the root gets matching layout params. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_os_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOsUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. Views are checked in this order, and only the first absent one is reported.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnBackPress;
      ImageView btnBackPress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPress == null) {
        break missingId;
      }

      id = R.id.btnCheckOs;
      TextView btnCheckOs = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOs == null) {
        break missingId;
      }

      id = R.id.ivOS;
      ImageView ivOS = ViewBindings.findChildViewById(rootView, id);
      if (ivOS == null) {
        break missingId;
      }

      // The root itself becomes main rather than being looked up. If the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException, but only after the four lookups
      // above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvOsDetail;
      RecyclerView rvOsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOsDetail == null) {
        break missingId;
      }

      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.txtNI;
      TextView txtNI = ViewBindings.findChildViewById(rootView, id);
      if (txtNI == null) {
        break missingId;
      }

      return new ActivityOsUpdateBinding((ConstraintLayout) rootView, adContainer, btnBackPress,
          btnCheckOs, ivOS, main, rvOsDetail, tb, tvModelName, txtNI);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry. For
    // example, a missing tvModelName gives "Missing required view with ID:
    // package:id/tvModelName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
