/*
 * Binds the views of the activity_phone_number_locator layout to typed fields so callers can reach
 * them without repeated ID lookups. Either inflate method inflates the layout and passes its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the object only
 * when all of them are found. The first absent view stops the lookup and is reported by resource
 * name in a NullPointerException, so a half-filled binding is never returned. The root doubles as
 * the main field, and getRoot hands back that same root.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Holds one final reference per bound view. The fields are public and set once in the constructor,
 * so they reflect the view tree as it was when bind ran and are never re-queried.
 */
public final class ActivityPhoneNumberLocatorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is the same object exposed as main, kept private so it is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AdView adViewNumberLoc;

  @NonNull
  public final ConstraintLayout bannerCons;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch1;

  @NonNull
  public final TextView btnSearch2;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout ccpLayout;

  @NonNull
  public final ConstraintLayout consAd;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView disclaimerNL;

  @NonNull
  public final EditText editTextNo;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout llViewAll;

  /**
   * Not found by ID: bind assigns the root view itself here after casting it, so main and getRoot
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final MaterialCardView nativeContainer;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final TextView plholderNL;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDialCode;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNI;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded; the constructor
   * only stores the references and checks nothing itself.
   */
  private ActivityPhoneNumberLocatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout adLayout,
      @NonNull AdView adViewNumberLoc, @NonNull ConstraintLayout bannerCons,
      @NonNull FrameLayout bannerView, @NonNull ImageView btnBack, @NonNull TextView btnSearch1,
      @NonNull TextView btnSearch2, @NonNull CountryCodePicker ccp,
      @NonNull ConstraintLayout ccpLayout, @NonNull ConstraintLayout consAd,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView disclaimerNL,
      @NonNull EditText editTextNo, @NonNull ImageView history, @NonNull ImageView ivArrow,
      @NonNull LinearLayout lay1, @NonNull LinearLayout llViewAll, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout nativeAdLayRl, @NonNull MaterialCardView nativeContainer,
      @NonNull ConstraintLayout nativeLayout, @NonNull TextView plholderNL,
      @NonNull RecyclerView recyclerHistory, @NonNull ScrollView scrollView4,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull ConstraintLayout tb,
      @NonNull TextView tvCountry, @NonNull TextView tvDialCode, @NonNull TextView tvFlag,
      @NonNull TextView txtHeader, @NonNull TextView txtNI,
      @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adViewNumberLoc = adViewNumberLoc;
    this.bannerCons = bannerCons;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnSearch1 = btnSearch1;
    this.btnSearch2 = btnSearch2;
    this.ccp = ccp;
    this.ccpLayout = ccpLayout;
    this.consAd = consAd;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.disclaimerNL = disclaimerNL;
    this.editTextNo = editTextNo;
    this.history = history;
    this.ivArrow = ivArrow;
    this.lay1 = lay1;
    this.llViewAll = llViewAll;
    this.main = main;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer = nativeContainer;
    this.nativeLayout = nativeLayout;
    this.plholderNL = plholderNL;
    this.recyclerHistory = recyclerHistory;
    this.scrollView4 = scrollView4;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.tb = tb;
    this.tvCountry = tvCountry;
    this.tvDialCode = tvDialCode;
    this.tvFlag = tvFlag;
    this.txtHeader = txtHeader;
    this.txtNI = txtNI;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Returns the exact view that was passed to bind, typed as ConstraintLayout because bind casts
   * it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; without a parent the inflater has no
   * container from which to build layout params for the root.
   */
  @NonNull
  public static ActivityPhoneNumberLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static ActivityPhoneNumberLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false so the inflater returns the layout's own root
    // rather than the parent. It still uses parent, when given, to create fitting layout params,
    // and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_phone_number_locator, parent, false);
    if (attachToParent) {
      // Adding the root here instead of through the inflater means bind always receives the
      // layout's root, never the parent.
      parent.addView(root);
    }
    // If bind throws, the root may already be inside parent, since attaching happens first.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and fails fast: the first lookup that returns null
   * ends the search, and the method throws instead of returning. Checks run in field order, so if
   * both ccp and tb were absent the message would name ccp, which is checked first. rootView must
   * be a ConstraintLayout, as it is cast for both main and the root field.
   */
  @NonNull
  public static ActivityPhoneNumberLocatorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID so it can be reported below.
    int id;
    // Each step sets id before its lookup, so at any break the variable holds the ID whose view
    // was just found missing; the labeled block lets all checks share one failure path.
    missingId: {
      // First ID checked; moving a block earlier or later changes which view the message names
      // when several are missing.
      id = R.id.adContainer;
      // findChildViewById searches only the views below rootView.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView_NumberLoc;
      AdView adViewNumberLoc = ViewBindings.findChildViewById(rootView, id);
      if (adViewNumberLoc == null) {
        break missingId;
      }

      id = R.id.bannerCons;
      ConstraintLayout bannerCons = ViewBindings.findChildViewById(rootView, id);
      if (bannerCons == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search1;
      TextView btnSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch1 == null) {
        break missingId;
      }

      id = R.id.btn_search2;
      TextView btnSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch2 == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp_layout;
      ConstraintLayout ccpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccpLayout == null) {
        break missingId;
      }

      id = R.id.consAd;
      ConstraintLayout consAd = ViewBindings.findChildViewById(rootView, id);
      if (consAd == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.disclaimerNL;
      ImageView disclaimerNL = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerNL == null) {
        break missingId;
      }

      id = R.id.edit_text_no;
      EditText editTextNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNo == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.llViewAll;
      LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step can never break out of the block. A
      // root of another type raises ClassCastException here, but only after the earlier lookups
      // have passed, so a missing view among them is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_ad_lay_rl;
      RelativeLayout nativeAdLayRl = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayRl == null) {
        break missingId;
      }

      id = R.id.native_container;
      MaterialCardView nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      ConstraintLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.plholderNL;
      TextView plholderNL = ViewBindings.findChildViewById(rootView, id);
      if (plholderNL == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_dial_code;
      TextView tvDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCode == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNI;
      TextView txtNI = ViewBindings.findChildViewById(rootView, id);
      if (txtNI == null) {
        break missingId;
      }

      // Last check; passing it means every lookup found its view.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; rootView is cast again for the private root
      // field and is the same object as main.
      return new ActivityPhoneNumberLocatorBinding((ConstraintLayout) rootView, adContainer,
          adLayout, adViewNumberLoc, bannerCons, bannerView, btnBack, btnSearch1, btnSearch2, ccp,
          ccpLayout, consAd, constraintLayout11, constraintLayout15, constraintLayout16,
          disclaimerNL, editTextNo, history, ivArrow, lay1, llViewAll, main, nativeAdLayRl,
          nativeContainer, nativeLayout, plholderNL, recyclerHistory, scrollView4,
          shimmerViewContainer, shimmerViewContainer1, tb, tvCountry, tvDialCode, tvFlag, txtHeader,
          txtNI, yourCardViewIdd);
    }
    // Turns the numeric ID into a readable name of the form package:type/entry, for example
    // com.torteren.number.locator.phonenumbertracker:id/ccp when the country picker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so code holding a binding can rely on every field being
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
