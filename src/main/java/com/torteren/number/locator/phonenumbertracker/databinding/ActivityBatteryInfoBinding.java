/*
 * Binds the views of the activity_battery_info layout to final typed fields, so callers reach them
 * without repeated ID lookups. The one-argument inflate delegates to the three-argument inflate,
 * which inflates the layout and hands its root to bind. bind looks up each required child by ID,
 * then either calls the private constructor with all of them or throws an exception that names the
 * first absent one. The fields never change after construction, and getRoot returns the same
 * ConstraintLayout that main holds.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * already passed a null check.
 */
public final class ActivityBatteryInfoBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree; bind casts it to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bStatus;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView batteryCapacity;

  @NonNull
  public final TextView batteryCurrent;

  @NonNull
  public final TextView batteryH;

  @NonNull
  public final TextView batteryType;

  @NonNull
  public final TextView batteryVoltage;

  @NonNull
  public final CardView cardBatteryfr;

  @NonNull
  public final CardView cardHealth;

  @NonNull
  public final CardView cardLIIon;

  @NonNull
  public final ConstraintLayout consBattery;

  /**
   * Guidelines are bound like visible views, so removing one from the layout also makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * Not found by ID: bind assigns the root view itself here, so main and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final LinearProgressIndicator progressBarb;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final Toolbar toolBarBattery;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  private ActivityBatteryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bStatus,
      @NonNull ImageView backButton, @NonNull TextView batteryCapacity,
      @NonNull TextView batteryCurrent, @NonNull TextView batteryH, @NonNull TextView batteryType,
      @NonNull TextView batteryVoltage, @NonNull CardView cardBatteryfr, @NonNull CardView cardHealth,
      @NonNull CardView cardLIIon, @NonNull ConstraintLayout consBattery,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ConstraintLayout main,
      @NonNull TextView percentage, @NonNull LinearProgressIndicator progressBarb,
      @NonNull TextView textViewInfo, @NonNull Toolbar toolBarBattery, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5) {
    this.rootView = rootView;
    this.bStatus = bStatus;
    this.backButton = backButton;
    this.batteryCapacity = batteryCapacity;
    this.batteryCurrent = batteryCurrent;
    this.batteryH = batteryH;
    this.batteryType = batteryType;
    this.batteryVoltage = batteryVoltage;
    this.cardBatteryfr = cardBatteryfr;
    this.cardHealth = cardHealth;
    this.cardLIIon = cardLIIon;
    this.consBattery = consBattery;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.main = main;
    this.percentage = percentage;
    this.progressBarb = progressBarb;
    this.textViewInfo = textViewInfo;
    this.toolBarBattery = toolBarBattery;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attach set to true returns the parent
    // instead of the new root. The parent is still given so that the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout's own top view,
    // which is the view bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed.
    missingId: {
      id = R.id.bStatus;
      TextView bStatus = ViewBindings.findChildViewById(rootView, id);
      if (bStatus == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.batteryCapacity;
      TextView batteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (batteryCapacity == null) {
        break missingId;
      }

      id = R.id.batteryCurrent;
      TextView batteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (batteryCurrent == null) {
        break missingId;
      }

      id = R.id.batteryH;
      TextView batteryH = ViewBindings.findChildViewById(rootView, id);
      if (batteryH == null) {
        break missingId;
      }

      id = R.id.batteryType;
      TextView batteryType = ViewBindings.findChildViewById(rootView, id);
      if (batteryType == null) {
        break missingId;
      }

      id = R.id.batteryVoltage;
      TextView batteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (batteryVoltage == null) {
        break missingId;
      }

      id = R.id.cardBatteryfr;
      CardView cardBatteryfr = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryfr == null) {
        break missingId;
      }

      // The lookup uses the underscored resource ID card_health, while the field takes the
      // camel-case name.
      id = R.id.card_health;
      CardView cardHealth = ViewBindings.findChildViewById(rootView, id);
      if (cardHealth == null) {
        break missingId;
      }

      id = R.id.card_LIIon;
      CardView cardLIIon = ViewBindings.findChildViewById(rootView, id);
      if (cardLIIon == null) {
        break missingId;
      }

      id = R.id.consBattery;
      ConstraintLayout consBattery = ViewBindings.findChildViewById(rootView, id);
      if (consBattery == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      // The root gets no lookup and no null check; it is the layout's own top view, cast rather
      // than searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBarb;
      LinearProgressIndicator progressBarb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarb == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.toolBarBattery;
      Toolbar toolBarBattery = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBattery == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object as main.
      return new ActivityBatteryInfoBinding((ConstraintLayout) rootView, bStatus, backButton,
          batteryCapacity, batteryCurrent, batteryH, batteryType, batteryVoltage, cardBatteryfr,
          cardHealth, cardLIIon, consBattery, guideline4, guideline5, img1, img2, img3, main,
          percentage, progressBarb, textViewInfo, toolBarBattery, txt1, txt2, txt3, txt4, txt5);
    }
    // getResourceName turns the numeric ID into its resource-name form for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a mismatch between layout and binding at once rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
