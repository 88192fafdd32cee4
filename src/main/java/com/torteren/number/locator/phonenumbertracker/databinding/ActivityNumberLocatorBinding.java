/*
 * Binds the views of the activity_number_locator layout to typed public fields, so callers can
 * reach each view without looking it up. Both inflate methods build the tree and pass it to bind;
 * bind can also be called on a tree that already exists. bind looks up every child field by id in
 * a fixed order and throws at the first missing one, so an instance exists only when all of them
 * were found. The root ConstraintLayout is kept privately for getRoot and exposed publicly as
 * main, and the two are the same object.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Any layout change that removes or renames one of these ids makes bind throw at runtime rather
 * than fail to compile, because ids are resolved only when bind runs.
 */
public final class ActivityNumberLocatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageTraffic;

  @NonNull
  public final MaterialCardView NumberSearch;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final MaterialCardView SevenWonder;

  @NonNull
  public final MaterialCardView WorldClock;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bannerCons;

  @NonNull
  public final AppCompatButton btnGetPremium;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final MaterialCardView cardBrown;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consAd;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView ivSearchWithNumber;

  @NonNull
  public final ImageView ivSevenWonder;

  @NonNull
  public final ImageView ivWorldClock;

  @NonNull
  public final ImageView ivstreetView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final MaterialCardView streetView;

  @NonNull
  public final TextView terms;

  /**
   * The androidx.appcompat Toolbar type is required. If the layout holds a framework
   * android.widget.Toolbar under this id, bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView txtNI;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private, so bind is the only caller and has already checked every argument for null. The
   * constructor only stores the references and does nothing to the views.
   */
  private ActivityNumberLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageTraffic, @NonNull MaterialCardView NumberSearch,
      @NonNull TextView Policy, @NonNull MaterialCardView SevenWonder,
      @NonNull MaterialCardView WorldClock, @NonNull FrameLayout adContainer,
      @NonNull ConstraintLayout bannerCons, @NonNull AppCompatButton btnGetPremium,
      @NonNull TextView cancelSub, @NonNull MaterialCardView cardBrown, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consAd, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull ImageView imageView33, @NonNull ImageView imageView34,
      @NonNull ImageView ivSearchWithNumber, @NonNull ImageView ivSevenWonder,
      @NonNull ImageView ivWorldClock, @NonNull ImageView ivstreetView,
      @NonNull LinearLayout linearLayout7, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout nativeAdLayRl, @NonNull ConstraintLayout nativeLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull MaterialCardView streetView,
      @NonNull TextView terms, @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvDiscountedPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPercent, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvSize, @NonNull TextView txtNI, @NonNull View view5, @NonNull View view6,
      @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.ImageTraffic = ImageTraffic;
    this.NumberSearch = NumberSearch;
    this.Policy = Policy;
    this.SevenWonder = SevenWonder;
    this.WorldClock = WorldClock;
    this.adContainer = adContainer;
    this.bannerCons = bannerCons;
    this.btnGetPremium = btnGetPremium;
    this.cancelSub = cancelSub;
    this.cardBrown = cardBrown;
    this.cons = cons;
    this.consAd = consAd;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.ivSearchWithNumber = ivSearchWithNumber;
    this.ivSevenWonder = ivSevenWonder;
    this.ivWorldClock = ivWorldClock;
    this.ivstreetView = ivstreetView;
    this.linearLayout7 = linearLayout7;
    this.main = main;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeLayout = nativeLayout;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.streetView = streetView;
    this.terms = terms;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPercent = tvPercent;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSize = tvSize;
    this.txtNI = txtNI;
    this.view5 = view5;
    this.view6 = view6;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, not a copy, so changes made through getRoot() show up
    // through main and the reverse.
    return rootView;
  }

  @NonNull
  public static ActivityNumberLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its XML layout params are not matched to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // With true it would return the parent. The parent is still passed so the root gets layout
    // params of the parent's type.
    View root = inflater.inflate(R.layout.activity_number_locator, parent, false);
    // Attaching is done by hand after inflating. If attachToParent is true, parent must not be
    // null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberLocatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id assignment before each lookup is what makes the error message correct. When any
    // lookup returns null, the break leaves id pointing at that view, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.ImageTraffic;
      // findChildViewById searches the descendants of rootView. A view found under this id but of
      // a different class throws ClassCastException at the assignment, not the missing-view
      // exception below.
      ImageView ImageTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ImageTraffic == null) {
        break missingId;
      }

      id = R.id.NumberSearch;
      MaterialCardView NumberSearch = ViewBindings.findChildViewById(rootView, id);
      if (NumberSearch == null) {
        break missingId;
      }

      id = R.id.Policy;
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.SevenWonder;
      MaterialCardView SevenWonder = ViewBindings.findChildViewById(rootView, id);
      if (SevenWonder == null) {
        break missingId;
      }

      id = R.id.WorldClock;
      MaterialCardView WorldClock = ViewBindings.findChildViewById(rootView, id);
      if (WorldClock == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bannerCons;
      ConstraintLayout bannerCons = ViewBindings.findChildViewById(rootView, id);
      if (bannerCons == null) {
        break missingId;
      }

      // The resource id is btn_get_premium while the field is btnGetPremium. When searching the
      // layout for a field, use the underscored id, as with native_ad_lay_rl,
      // shimmer_view_container1 and the others written with underscores.
      id = R.id.btn_get_premium;
      AppCompatButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.cancelSub;
      TextView cancelSub = ViewBindings.findChildViewById(rootView, id);
      if (cancelSub == null) {
        break missingId;
      }

      id = R.id.cardBrown;
      MaterialCardView cardBrown = ViewBindings.findChildViewById(rootView, id);
      if (cardBrown == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.consAd;
      ConstraintLayout consAd = ViewBindings.findChildViewById(rootView, id);
      if (consAd == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.ivSearchWithNumber;
      ImageView ivSearchWithNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWithNumber == null) {
        break missingId;
      }

      id = R.id.ivSevenWonder;
      ImageView ivSevenWonder = ViewBindings.findChildViewById(rootView, id);
      if (ivSevenWonder == null) {
        break missingId;
      }

      id = R.id.ivWorldClock;
      ImageView ivWorldClock = ViewBindings.findChildViewById(rootView, id);
      if (ivWorldClock == null) {
        break missingId;
      }

      id = R.id.ivstreetView;
      ImageView ivstreetView = ViewBindings.findChildViewById(rootView, id);
      if (ivstreetView == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // main is not looked up: rootView is cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException here. id is not reassigned and still holds linearLayout7's id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_ad_lay_rl;
      RelativeLayout nativeAdLayRl = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayRl == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      ConstraintLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container1;
      // ShimmerFrameLayout comes from the com.facebook.shimmer library, so the view under
      // shimmer_view_container1 must be that class or a subclass for the assignment to succeed.
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.streetView;
      MaterialCardView streetView = ViewBindings.findChildViewById(rootView, id);
      if (streetView == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_discounted_price;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.txtNI;
      TextView txtNI = ViewBindings.findChildViewById(rootView, id);
      if (txtNI == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // This is the last lookup in the block, so reaching the return below means every required
      // child was found.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Long runs share a type, for example
      // tv1 to tvSize are all TextView, so a swap would compile and silently bind the wrong view
      // to a field.
      return new ActivityNumberLocatorBinding((ConstraintLayout) rootView, ImageTraffic, NumberSearch,
          Policy, SevenWonder, WorldClock, adContainer, bannerCons, btnGetPremium, cancelSub,
          cardBrown, cons, consAd, imageView31, imageView32, imageView33, imageView34,
          ivSearchWithNumber, ivSevenWonder, ivWorldClock, ivstreetView, linearLayout7, main,
          nativeAdLayRl, nativeLayout, shimmerViewContainer1, streetView, terms, toolbar, tv1, tv2,
          tv3, tv4, tvDiscountedPrice, tvOriginalPrice, tvPercent, tvRemoveAds, tvSize, txtNI, view5,
          view6, yourCardViewIdd);
    }
    // Example: if toolbar is the first lookup to return null, the earlier lookups succeeded and id
    // equals R.id.toolbar. getResourceName then returns that id's full name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because lookups after it never ran. Fixing one missing
    // id can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
