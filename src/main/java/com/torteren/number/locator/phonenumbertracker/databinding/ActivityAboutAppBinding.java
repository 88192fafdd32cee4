/*
 * Wraps the views of the activity_about_app layout in typed, non-null fields so callers need no
 * repeated findViewById calls or casts. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or call bind directly on a view
 * tree already inflated from that layout. bind looks up each child by its R.id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that ID, so a
 * returned binding has every field filled. The root must be a ConstraintLayout, and it is stored
 * twice, as rootView and as main.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ConstraintLayout object that bind also stores in the
   * public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowNotify;

  @NonNull
  public final ImageView btnBack;

  /**
   * Bound to R.id.btn_Gps_Location; the field name drops the underscores of the layout ID, as
   * btnBack does for R.id.btn_back.
   */
  @NonNull
  public final MaterialCardView btnGpsLocation;

  @NonNull
  public final ConstraintLayout consAppLanguage;

  @NonNull
  public final ConstraintLayout consFeedback;

  @NonNull
  public final ConstraintLayout consNotiPermission;

  @NonNull
  public final ConstraintLayout consPrivacyPolicy;

  @NonNull
  public final ConstraintLayout consRateUs;

  @NonNull
  public final ConstraintLayout consShareApp;

  @NonNull
  public final LottieAnimationView imgPremium;

  /**
   * Each of these fields carries the name of the R.id that bind looks it up by, as iv3 with
   * R.id.iv3 and tv3desp with R.id.tv3desp.
   */
  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView ivAppLanguage;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivShareApp;

  @NonNull
  public final ImageView locationIV;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so main and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout premiumBanner;

  @NonNull
  public final LinearLayout tb;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3desp;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4desp;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5desp;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv6desp;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv7desp;

  @NonNull
  public final TextView tvPremium1;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtM;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the parameter order must match the argument list in bind's return statement.
   */
  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allowNotify,
      @NonNull ImageView btnBack, @NonNull MaterialCardView btnGpsLocation,
      @NonNull ConstraintLayout consAppLanguage, @NonNull ConstraintLayout consFeedback,
      @NonNull ConstraintLayout consNotiPermission, @NonNull ConstraintLayout consPrivacyPolicy,
      @NonNull ConstraintLayout consRateUs, @NonNull ConstraintLayout consShareApp,
      @NonNull LottieAnimationView imgPremium, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView ivAppLanguage, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivRateUs,
      @NonNull ImageView ivShareApp, @NonNull ImageView locationIV, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout premiumBanner, @NonNull LinearLayout tb,
      @NonNull TextView textView19, @NonNull TextView textView28, @NonNull TextView textView52,
      @NonNull TextView tv3, @NonNull TextView tv3desp, @NonNull TextView tv4,
      @NonNull TextView tv4desp, @NonNull TextView tv5, @NonNull TextView tv5desp,
      @NonNull TextView tv6, @NonNull TextView tv6desp, @NonNull TextView tv7,
      @NonNull TextView tv7desp, @NonNull TextView tvPremium1, @NonNull TextView txtExit,
      @NonNull TextView txtM) {
    this.rootView = rootView;
    this.allowNotify = allowNotify;
    this.btnBack = btnBack;
    this.btnGpsLocation = btnGpsLocation;
    this.consAppLanguage = consAppLanguage;
    this.consFeedback = consFeedback;
    this.consNotiPermission = consNotiPermission;
    this.consPrivacyPolicy = consPrivacyPolicy;
    this.consRateUs = consRateUs;
    this.consShareApp = consShareApp;
    this.imgPremium = imgPremium;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivAppLanguage = ivAppLanguage;
    this.ivFeedback = ivFeedback;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRateUs = ivRateUs;
    this.ivShareApp = ivShareApp;
    this.locationIV = locationIV;
    this.main = main;
    this.premiumBanner = premiumBanner;
    this.tb = tb;
    this.textView19 = textView19;
    this.textView28 = textView28;
    this.textView52 = textView52;
    this.tv3 = tv3;
    this.tv3desp = tv3desp;
    this.tv4 = tv4;
    this.tv4desp = tv4desp;
    this.tv5 = tv5;
    this.tv5desp = tv5desp;
    this.tv6 = tv6;
    this.tv6desp = tv6desp;
    this.tv7 = tv7;
    this.tv7desp = tv7desp;
    this.tvPremium1 = tvPremium1;
    this.txtExit = txtExit;
    this.txtM = txtM;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false, so the root
   * is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so inflate returns the layout root itself rather than
    // parent; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent from the freshly inflated tree, so a layout
    // missing one of the IDs fails here.
    return bind(root);
  }

  /**
   * Checks that rootView's tree contains every required view and builds the binding from them;
   * rootView must also be a ConstraintLayout because it is cast to one further down.
   */
  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup assigns id before searching, so a break leaves id holding the ID
    // that was not found and control drops to the throw after the block.
    missingId: {
      id = R.id.allowNotify;
      // findChildViewById searches rootView's descendants for the ID and returns null when none
      // matches, which leads to the break below.
      TextView allowNotify = ViewBindings.findChildViewById(rootView, id);
      if (allowNotify == null) {
        // Leaving the block at the first gap means later views are never searched, so only the
        // first missing ID in this order is reported.
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing, the
      // one earliest in that order is reported, for example btn_back before tv3.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Gps_Location;
      MaterialCardView btnGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsLocation == null) {
        break missingId;
      }

      id = R.id.consAppLanguage;
      ConstraintLayout consAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (consAppLanguage == null) {
        break missingId;
      }

      id = R.id.consFeedback;
      ConstraintLayout consFeedback = ViewBindings.findChildViewById(rootView, id);
      if (consFeedback == null) {
        break missingId;
      }

      id = R.id.consNotiPermission;
      ConstraintLayout consNotiPermission = ViewBindings.findChildViewById(rootView, id);
      if (consNotiPermission == null) {
        break missingId;
      }

      id = R.id.consPrivacyPolicy;
      ConstraintLayout consPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (consPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.consRateUs;
      ConstraintLayout consRateUs = ViewBindings.findChildViewById(rootView, id);
      if (consRateUs == null) {
        break missingId;
      }

      id = R.id.consShareApp;
      ConstraintLayout consShareApp = ViewBindings.findChildViewById(rootView, id);
      if (consShareApp == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      LottieAnimationView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.ivAppLanguage;
      ImageView ivAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLanguage == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivPrivacyPolicy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivShareApp;
      ImageView ivShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareApp == null) {
        break missingId;
      }

      id = R.id.locationIV;
      ImageView locationIV = ViewBindings.findChildViewById(rootView, id);
      if (locationIV == null) {
        break missingId;
      }

      // The root is not searched for by ID but cast directly, so a root of another type throws
      // ClassCastException here before any later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.premiumBanner;
      ConstraintLayout premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }

      id = R.id.tb;
      LinearLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv3desp;
      TextView tv3desp = ViewBindings.findChildViewById(rootView, id);
      if (tv3desp == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4desp;
      TextView tv4desp = ViewBindings.findChildViewById(rootView, id);
      if (tv4desp == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv5desp;
      TextView tv5desp = ViewBindings.findChildViewById(rootView, id);
      if (tv5desp == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv6desp;
      TextView tv6desp = ViewBindings.findChildViewById(rootView, id);
      if (tv6desp == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv7desp;
      TextView tv7desp = ViewBindings.findChildViewById(rootView, id);
      if (tv7desp == null) {
        break missingId;
      }

      id = R.id.tvPremium1;
      TextView tvPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium1 == null) {
        break missingId;
      }

      id = R.id.txtExit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.txtM;
      TextView txtM = ViewBindings.findChildViewById(rootView, id);
      if (txtM == null) {
        break missingId;
      }

      // Passes rootView cast again as the first argument, so rootView and main refer to one
      // object.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, allowNotify, btnBack,
          btnGpsLocation, consAppLanguage, consFeedback, consNotiPermission, consPrivacyPolicy,
          consRateUs, consShareApp, imgPremium, iv3, iv4, iv5, iv6, iv7, ivAppLanguage, ivFeedback,
          ivPrivacyPolicy, ivRateUs, ivShareApp, locationIV, main, premiumBanner, tb, textView19,
          textView28, textView52, tv3, tv3desp, tv4, tv4desp, tv5, tv5desp, tv6, tv6desp, tv7,
          tv7desp, tvPremium1, txtExit, txtM);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing tv5 yields a message ending in id/tv5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate methods never
    // receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
