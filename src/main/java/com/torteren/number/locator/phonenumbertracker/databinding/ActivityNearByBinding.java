/*
 * Binds the activity_near_by layout to typed fields for its ad containers, four RelativeLayout
 * buttons with four ImageViews, a back button, a card, a header and a shimmer container. inflate
 * creates the view tree and passes the root to bind. bind runs sixteen ID lookups in a fixed order
 * and builds the binding only when every one succeeds. Otherwise it throws naming the first
 * missing ID. The root ConstraintLayout is kept both as the private rootView returned by getRoot()
 * and as the public main, so a returned binding holds non-null references to all eighteen
 * constructor arguments.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AdView adViewNearByLoc;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout btn1;

  @NonNull
  public final RelativeLayout btn2;

  @NonNull
  public final RelativeLayout btn3;

  @NonNull
  public final RelativeLayout btn4;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  /**
   * Not found by ID; bind sets it to the root view, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView nativeContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null.
   */
  private ActivityNearByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull AdView adViewNearByLoc,
      @NonNull FrameLayout bannerView, @NonNull RelativeLayout btn1, @NonNull RelativeLayout btn2,
      @NonNull RelativeLayout btn3, @NonNull RelativeLayout btn4, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout card, @NonNull LinearLayout header, @NonNull ImageView im1,
      @NonNull ImageView im2, @NonNull ImageView im3, @NonNull ImageView im4,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView nativeContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adViewNearByLoc = adViewNearByLoc;
    this.bannerView = bannerView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnBack = btnBack;
    this.card = card;
    this.header = header;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.main = main;
    this.nativeContainer = nativeContainer;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a real parent still builds the root's layout params for that parent;
    // attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.activity_near_by, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so the order decides which ID the
      // exception reports when several views are missing.
      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView_NearByLoc;
      AdView adViewNearByLoc = ViewBindings.findChildViewById(rootView, id);
      if (adViewNearByLoc == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn1;
      RelativeLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      RelativeLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      RelativeLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      RelativeLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      ImageView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im3;
      ImageView im3 = ViewBindings.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im4;
      ImageView im4 = ViewBindings.findChildViewById(rootView, id);
      if (im4 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_container;
      MaterialCardView nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // The shimmer container is resolved through R.id.shimmer_view_container, not the camel-case
      // shimmerViewContainer ID that the other near-by bindings look up.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ActivityNearByBinding((ConstraintLayout) rootView, adLayout, adViewNearByLoc,
          bannerView, btn1, btn2, btn3, btn4, btnBack, card, header, im1, im2, im3, im4, main,
          nativeContainer, shimmerViewContainer);
    }
    // Reached only by a break, so id holds the first view not found: if im3 is missing, every view
    // before it was found, im4 and later are never checked, and the message carries the full
    // resource name of im3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
