/*
 * Holds direct, typed references to the views of the activity_intro layout so callers skip
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated tree to bind. Both paths end in bind, which resolves every id and
 * hands the views to the private constructor. bind stops with a NullPointerException naming the
 * first id it cannot find, so a returned instance has all nineteen references set. All fields are
 * final, so the references never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewHomeIntro;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout consPremium;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 introSliderViewPager;

  @NonNull
  public final ConstraintLayout linearLayout5;

  /**
   * Not looked up by id: bind sets it by casting the root view, so it refers to the same
   * ConstraintLayout that getRoot returns.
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
  public final TextView plholderHome;

  @NonNull
  public final MaterialCardView premuiumBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHomeIntro, @NonNull TextView btnNext,
      @NonNull ConstraintLayout consPremium, @NonNull ImageView imgF,
      @NonNull LinearLayout indicatorContainer, @NonNull ViewPager2 introSliderViewPager,
      @NonNull ConstraintLayout linearLayout5, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout nativeAdLayRl, @NonNull MaterialCardView nativeContainer,
      @NonNull ConstraintLayout nativeLayout, @NonNull TextView plholderHome,
      @NonNull MaterialCardView premuiumBanner,
      @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull ImageView skip,
      @NonNull TextView textView25, @NonNull TextView textView51,
      @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.adViewHomeIntro = adViewHomeIntro;
    this.btnNext = btnNext;
    this.consPremium = consPremium;
    this.imgF = imgF;
    this.indicatorContainer = indicatorContainer;
    this.introSliderViewPager = introSliderViewPager;
    this.linearLayout5 = linearLayout5;
    this.main = main;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer = nativeContainer;
    this.nativeLayout = nativeLayout;
    this.plholderHome = plholderHome;
    this.premuiumBanner = premuiumBanner;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.skip = skip;
    this.textView25 = textView25;
    this.textView51 = textView51;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Returns the top of the bound view tree; every other field is either the root itself or a view
   * found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's own
   * layout attributes are dropped until something adds it to a container.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the root's LayoutParams,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // parent must be non-null when attachToParent is true, otherwise this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in a fixed order and then builds the binding.
   * rootView must be a ConstraintLayout, or the cast for main throws ClassCastException, but only
   * once the seven lookups before it have succeeded. Example: if adView_homeIntro is absent, the
   * first check breaks out and the message names that id, even if other ids are also absent.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this labeled block leaves
    // id holding the first view that was not found, which the throw below reports.
    missingId: {
    id = R.id.adView_homeIntro;
    FrameLayout adViewHomeIntro = ViewBindings.findChildViewById(rootView, id);
    if (adViewHomeIntro == null) {
      break missingId;
    }

    id = R.id.btnNext;
    TextView btnNext = ViewBindings.findChildViewById(rootView, id);
    if (btnNext == null) {
      break missingId;
    }

    id = R.id.consPremium;
    ConstraintLayout consPremium = ViewBindings.findChildViewById(rootView, id);
    if (consPremium == null) {
      break missingId;
    }

    id = R.id.imgF;
    ImageView imgF = ViewBindings.findChildViewById(rootView, id);
    if (imgF == null) {
      break missingId;
    }

    id = R.id.indicatorContainer;
    LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
    if (indicatorContainer == null) {
      break missingId;
    }

    id = R.id.introSliderViewPager;
    ViewPager2 introSliderViewPager = ViewBindings.findChildViewById(rootView, id);
    if (introSliderViewPager == null) {
      break missingId;
    }

    id = R.id.linearLayout5;
    ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout5 == null) {
      break missingId;
    }

    // The root is not searched for but cast directly, so this step never breaks out of the block.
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

    id = R.id.plholderHome;
    TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
    if (plholderHome == null) {
      break missingId;
    }

    id = R.id.premuiumBanner;
    MaterialCardView premuiumBanner = ViewBindings.findChildViewById(rootView, id);
    if (premuiumBanner == null) {
      break missingId;
    }

    id = R.id.shimmer_view_container1;
    ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
    if (shimmerViewContainer1 == null) {
      break missingId;
    }

    id = R.id.skip;
    ImageView skip = ViewBindings.findChildViewById(rootView, id);
    if (skip == null) {
      break missingId;
    }

    id = R.id.textView25;
    TextView textView25 = ViewBindings.findChildViewById(rootView, id);
    if (textView25 == null) {
      break missingId;
    }

    id = R.id.textView51;
    TextView textView51 = ViewBindings.findChildViewById(rootView, id);
    if (textView51 == null) {
      break missingId;
    }

    id = R.id.your_card_view_idd;
    MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
    if (yourCardViewIdd == null) {
      break missingId;
    }

    // Reached only when every lookup returned a view; rootView is passed twice, once as the
    // private root and once as main.
    return new ActivityIntroBinding((ConstraintLayout) rootView, adViewHomeIntro, btnNext,
        consPremium, imgF, indicatorContainer, introSliderViewPager, linearLayout5, main,
        nativeAdLayRl, nativeContainer, nativeLayout, plholderHome, premuiumBanner,
        shimmerViewContainer1, skip, textView25, textView51, yourCardViewIdd);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
