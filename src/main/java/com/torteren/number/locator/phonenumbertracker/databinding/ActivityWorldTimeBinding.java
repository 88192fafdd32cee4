/*
 * Gives typed, final access to the views of the activity_world_time layout, including the
 * project's CustomAnalogClock, a RecyclerView and a group of popup text views. inflate builds the
 * tree from R.layout.activity_world_time and passes the root to bind. bind resolves every required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The resulting object is immutable and exposes the same tree through getRoot and the main
 * field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.view.CustomAnalogClock;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * The private constructor leaves bind as the only path to an instance, whether it is called
 * directly or through inflate.
 */
public final class ActivityWorldTimeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAnalogClock clock;

  @NonNull
  public final ConstraintLayout consClock;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBackArrow;

  /**
   * Filled in bind with the root view itself rather than by an id search, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout markerPopup;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Bound under R.id.recyler exactly as spelled; renaming either the field or the layout id alone
   * makes bind fail for that id.
   */
  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TextView textViewAdd;

  /**
   * This is the platform android.widget.Toolbar type. The view under R.id.toolbar must be that
   * class or a subclass, or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPopupCountry;

  @NonNull
  public final TextView tvPopupGmt;

  @NonNull
  public final TextView tvPopupOffset;

  @NonNull
  public final TextView tvPopupTime;

  @NonNull
  public final TextView tvPopupTimeZone;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTopLocation;

  @NonNull
  public final TextView txtView;

  /**
   * Stores the references bind has already found and null-checked; it does no validation of its
   * own.
   */
  private ActivityWorldTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAnalogClock clock, @NonNull ConstraintLayout consClock,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView6, @NonNull ImageView ivBackArrow,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout markerPopup,
      @NonNull MaterialCardView materialCardView, @NonNull RecyclerView recyler,
      @NonNull TextView textViewAdd, @NonNull Toolbar toolbar, @NonNull TextView tvCountry,
      @NonNull TextView tvPopupCountry, @NonNull TextView tvPopupGmt,
      @NonNull TextView tvPopupOffset, @NonNull TextView tvPopupTime,
      @NonNull TextView tvPopupTimeZone, @NonNull TextView tvText, @NonNull TextView tvTimeZone,
      @NonNull TextView tvTopLocation, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.clock = clock;
    this.consClock = consClock;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView6 = imageView6;
    this.ivBackArrow = ivBackArrow;
    this.main = main;
    this.markerPopup = markerPopup;
    this.materialCardView = materialCardView;
    this.recyler = recyler;
    this.textViewAdd = textViewAdd;
    this.toolbar = toolbar;
    this.tvCountry = tvCountry;
    this.tvPopupCountry = tvPopupCountry;
    this.tvPopupGmt = tvPopupGmt;
    this.tvPopupOffset = tvPopupOffset;
    this.tvPopupTime = tvPopupTime;
    this.tvPopupTimeZone = tvPopupTimeZone;
    this.tvText = tvText;
    this.tvTimeZone = tvTimeZone;
    this.tvTopLocation = tvTopLocation;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is always the layout root that bind
    // expects. parent is used only for layout params. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_world_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is reported even though the root
    // has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWorldTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Ids are tried from clock through txtView. If markerPopup and tvText are both absent, the
    // search stops at markerPopup, and the error names only that id.
    missingId: {
      id = R.id.clock;
      // findChildViewById is generic, so the returned view is cast to the declared local type. A
      // view of another class under R.id.clock throws ClassCastException instead of breaking out.
      CustomAnalogClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.consClock;
      ConstraintLayout consClock = ViewBindings.findChildViewById(rootView, id);
      if (consClock == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      // The root itself becomes main with no null check. A root that is not a ConstraintLayout
      // throws ClassCastException here, before markerPopup and the later lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.markerPopup;
      ConstraintLayout markerPopup = ViewBindings.findChildViewById(rootView, id);
      if (markerPopup == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.textViewAdd;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same generic cast rule applies here with the platform Toolbar type; an androidx
      // Toolbar in the layout would fail this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPopupCountry;
      TextView tvPopupCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCountry == null) {
        break missingId;
      }

      id = R.id.tvPopupGmt;
      TextView tvPopupGmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGmt == null) {
        break missingId;
      }

      id = R.id.tvPopupOffset;
      TextView tvPopupOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupOffset == null) {
        break missingId;
      }

      id = R.id.tvPopupTime;
      TextView tvPopupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTime == null) {
        break missingId;
      }

      id = R.id.tvPopupTimeZone;
      TextView tvPopupTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTimeZone == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTimeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tvTopLocation;
      TextView tvTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLocation == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the private field, so
      // main and getRoot share one view.
      return new ActivityWorldTimeBinding((ConstraintLayout) rootView, clock, consClock,
          constraintLayout3, constraintLayout4, imageView6, ivBackArrow, main, markerPopup,
          materialCardView, recyler, textViewAdd, toolbar, tvCountry, tvPopupCountry, tvPopupGmt,
          tvPopupOffset, tvPopupTime, tvPopupTimeZone, tvText, tvTimeZone, tvTopLocation, txtView);
    }
    // getResourceName resolves the int id to its package:type/entry form, so the message shows the
    // same name used in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
