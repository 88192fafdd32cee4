/*
 * Binds the activity_compass layout's root and seven named children to typed fields. Both inflate
 * overloads end in bind, which looks up each child by id in order and builds the binding only when
 * all of them are present. Otherwise it throws an exception naming the first missing id.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageCompass;

  @NonNull
  public final ImageView img;

  /**
   * Not looked up by id: bind sets it to rootView, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView mainImageHands;

  @NonNull
  public final TextView sotwLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCom1;

  @NonNull
  public final TextView txtComloc;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ActivityCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageCompass, @NonNull ImageView img, @NonNull ConstraintLayout main,
      @NonNull ImageView mainImageHands, @NonNull TextView sotwLabel, @NonNull Toolbar toolbar,
      @NonNull TextView txtCom1, @NonNull TextView txtComloc) {
    this.rootView = rootView;
    this.ImageCompass = ImageCompass;
    this.img = img;
    this.main = main;
    this.mainImageHands = mainImageHands;
    this.sotwLabel = sotwLabel;
    this.toolbar = toolbar;
    this.txtCom1 = txtCom1;
    this.txtComloc = txtComloc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so the root gets suitable LayoutParams,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for both main and the root field.
   */
  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ImageCompass;
      ImageView ImageCompass = ViewBindings.findChildViewById(rootView, id);
      if (ImageCompass == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast, not looked up, so no null check applies; a root of another type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_image_hands;
      ImageView mainImageHands = ViewBindings.findChildViewById(rootView, id);
      if (mainImageHands == null) {
        break missingId;
      }

      id = R.id.sotw_label;
      TextView sotwLabel = ViewBindings.findChildViewById(rootView, id);
      if (sotwLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCom1;
      TextView txtCom1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCom1 == null) {
        break missingId;
      }

      id = R.id.txtComloc;
      TextView txtComloc = ViewBindings.findChildViewById(rootView, id);
      if (txtComloc == null) {
        break missingId;
      }

      return new ActivityCompassBinding((ConstraintLayout) rootView, ImageCompass, img, main,
          mainImageHands, sotwLabel, toolbar, txtCom1, txtComloc);
    }
    // For example, if sotw_label is missing, the break leaves id at R.id.sotw_label, the message
    // ends in :id/sotw_label, and toolbar, txtCom1 and txtComloc are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
