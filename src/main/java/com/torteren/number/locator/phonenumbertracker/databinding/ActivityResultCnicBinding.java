/*
 * Exposes the views of the activity_result_cnic layout as final typed fields, built either by
 * inflating the layout or by binding an existing tree. Both paths end in bind, which looks up
 * eight children by resource id, takes the root itself by cast, and calls the private constructor.
 * Some resource ids use underscores while the fields use camel case, so R.id.adView_home backs the
 * field adViewHome. A missing view stops binding with a NullPointerException.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Typed references to the views of R.layout.activity_result_cnic: the result web view, the number
 * header and the ad containers. bind fills every field or throws, so none is ever null.
 */
public final class ActivityResultCnicBinding implements ViewBinding {
  /**
   * Also stored as main; getRoot returns this ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final ImageView imageView5;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final MaterialCardView nativeContainer1;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView plholderHome;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout; the view under R.id.shimmer_view_container1
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  /**
   * Bound under R.id.webviewID as a plain WebView; no settings are applied here.
   */
  @NonNull
  public final WebView webviewID;

  private ActivityResultCnicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHome, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout nativeAdLayRl,
      @NonNull MaterialCardView nativeContainer1, @NonNull TextView number,
      @NonNull TextView plholderHome, @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull WebView webviewID) {
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.imageView5 = imageView5;
    this.main = main;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer1 = nativeContainer1;
    this.number = number;
    this.plholderHome = plholderHome;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.webviewID = webviewID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes have no parent to produce
   * layout params and are dropped.
   */
  @NonNull
  public static ActivityResultCnicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_result_cnic, parent, false);
    // The root joins parent before bind runs, so a failed lookup leaves it attached when the
    // exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; if it is not, the ClassCastException appears only after
   * adView_home and imageView5 were both found.
   */
  @NonNull
  public static ActivityResultCnicBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set and falls through to the throw
    // below.
    missingId: {
      id = R.id.adView_home;
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The lookup id is in snake case while the local is in camel case; the error message reports
      // the resource name, native_ad_lay_rl, not the field name.
      id = R.id.native_ad_lay_rl;
      RelativeLayout nativeAdLayRl = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayRl == null) {
        break missingId;
      }

      id = R.id.native_container1;
      MaterialCardView nativeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.plholderHome;
      TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
      if (plholderHome == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.webviewID;
      WebView webviewID = ViewBindings.findChildViewById(rootView, id);
      if (webviewID == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the argument order must match the
      // constructor's parameter list.
      return new ActivityResultCnicBinding((ConstraintLayout) rootView, adViewHome, imageView5,
          main, nativeAdLayRl, nativeContainer1, number, plholderHome, shimmerViewContainer1,
          webviewID);
    }
    // getResourceName yields package:type/entry, so a missing WebView gives a message ending in
    // id/webviewID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
