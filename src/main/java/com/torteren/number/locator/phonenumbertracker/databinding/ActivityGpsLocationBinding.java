/*
 * View binding for the GPS location layout. inflate builds the tree and hands its root to bind,
 * which resolves ten required children by id: the back, copy and share buttons, the marker
 * animation and six address texts. The lookups run in declaration order and stop at the first
 * absent id with a NullPointerException naming it; the root is reused as main rather than looked
 * up. No binding exists unless every lookup passed, so callers read fields without null checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Typed references to the views of R.layout.activity_gps_location: the address texts, the copy and
 * share buttons and the marker animation. bind fills every field or throws, so none is ever null.
 */
public final class ActivityGpsLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named from the XML id btn_back, which bind looks up.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView copy;

  /**
   * If the view with this id is not a LottieAnimationView, bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView lottieMarker;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvPostalCode;

  /**
   * Only bind calls this, and only once all ten lookups have returned views.
   */
  private ActivityGpsLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView copy, @NonNull LottieAnimationView lottieMarker,
      @NonNull ConstraintLayout main, @NonNull ImageView share, @NonNull TextView tvAddress,
      @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvLatitude,
      @NonNull TextView tvLongitude, @NonNull TextView tvPostalCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.copy = copy;
    this.lottieMarker = lottieMarker;
    this.main = main;
    this.share = share;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvPostalCode = tvPostalCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes, as LayoutInflater has no parent
    // params to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_gps_location, parent, false);
    // Added before bind, so a failed lookup leaves the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    // Any break skips the return at the block's end and lands on the throw, with id holding the
    // failed lookup.
    missingId: {
      // E.g. with btn_back and share both absent, the error names btn_back, the first id checked.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.lottieMarker;
      LottieAnimationView lottieMarker = ViewBindings.findChildViewById(rootView, id);
      if (lottieMarker == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // Last check; reaching the return means all ten lookups succeeded.
      id = R.id.tvPostalCode;
      TextView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostalCode == null) {
        break missingId;
      }

      // The root is cast again for rootView; main holds the same object.
      return new ActivityGpsLocationBinding((ConstraintLayout) rootView, btnBack, copy,
          lottieMarker, main, share, tvAddress, tvCity, tvCountry, tvLatitude, tvLongitude,
          tvPostalCode);
    }
    // Resource name in package:id/name form, e.g. ending in id/tvCity when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, since each inflate returns bind's
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
