/*
 * Wraps the inflated notification layout in one object whose public final fields hold each view
 * the layout must contain, so callers reach those views without looking them up. Either inflate
 * method builds the view tree from R.layout.fragment_notification and hands the root to bind. bind
 * finds every required view by id, then passes them all to the private constructor. If any view is
 * missing, no binding is made and a NullPointerException naming that view's id is thrown. Once
 * built, the binding never changes which views it holds, so a caller can keep it for as long as it
 * keeps the root.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root it is given to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the camel-case form of the layout ids, so this field is found under
   * R.id.adView_home. Renaming the id in the layout changes both the field and the R.id constant
   * that bind uses.
   */
  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final TextView allowNotify;

  /**
   * The bgCircle fields are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View bgCircleBattery;

  @NonNull
  public final View bgCircleBlock;

  @NonNull
  public final View bgCircleCompass;

  @NonNull
  public final View bgCircleHistory;

  @NonNull
  public final View bgCircleISD;

  @NonNull
  public final View bgCircleSTD;

  @NonNull
  public final View bgCircleWifi;

  /**
   * Each card field is a MaterialCardView from the Material Components library, so card attributes
   * such as stroke and corner radius can be set on it directly.
   */
  @NonNull
  public final MaterialCardView cardBatteryInfo;

  @NonNull
  public final MaterialCardView cardBlock;

  @NonNull
  public final MaterialCardView cardCompass;

  @NonNull
  public final MaterialCardView cardHistory;

  @NonNull
  public final MaterialCardView cardISD;

  @NonNull
  public final MaterialCardView cardSTD;

  @NonNull
  public final MaterialCardView cardWifi;

  /**
   * The cons fields are ConstraintLayout containers found inside the root.
   */
  @NonNull
  public final ConstraintLayout consAdLoading;

  @NonNull
  public final ConstraintLayout consNotiPermission;

  @NonNull
  public final ConstraintLayout consPremium;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView ivArrowHistory;

  @NonNull
  public final ImageView ivBatteryInfo;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivISD;

  @NonNull
  public final ImageView ivSTD;

  @NonNull
  public final ImageView ivWifi;

  /**
   * A LottieAnimationView from the Lottie library, so playback calls can be made directly on this
   * field.
   */
  @NonNull
  public final LottieAnimationView lottie1;

  /**
   * Found under R.id.native_ad_lay_rl; the underscores in the id are dropped and the next letter
   * is upper-cased to make the field name.
   */
  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final MaterialCardView nativeContainer1;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final MaterialCardView premuiumBanner;

  /**
   * A ShimmerFrameLayout from the shimmer library, found under R.id.shimmer_view_container1, so
   * its shimmer methods can be called on this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView tv1BatteryInfo;

  @NonNull
  public final TextView tv1Block;

  @NonNull
  public final TextView tv1Compass;

  @NonNull
  public final TextView tv1History;

  @NonNull
  public final TextView tv1ISD;

  @NonNull
  public final TextView tv1STD;

  @NonNull
  public final TextView tv1Wifi;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvISD;

  @NonNull
  public final TextView tvSTD;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView txtM;

  /**
   * Found under R.id.your_card_view_idd, the last id that bind checks.
   */
  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private, and bind is the only place in this class that calls it, so every instance holds views
   * that were all found. The parameters follow the field order, and bind passes its arguments in
   * the same order. A view added to the layout needs a field, a parameter, an assignment here and
   * a lookup in bind.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHome, @NonNull TextView allowNotify, @NonNull View bgCircleBattery,
      @NonNull View bgCircleBlock, @NonNull View bgCircleCompass, @NonNull View bgCircleHistory,
      @NonNull View bgCircleISD, @NonNull View bgCircleSTD, @NonNull View bgCircleWifi,
      @NonNull MaterialCardView cardBatteryInfo, @NonNull MaterialCardView cardBlock,
      @NonNull MaterialCardView cardCompass, @NonNull MaterialCardView cardHistory,
      @NonNull MaterialCardView cardISD, @NonNull MaterialCardView cardSTD,
      @NonNull MaterialCardView cardWifi, @NonNull ConstraintLayout consAdLoading,
      @NonNull ConstraintLayout consNotiPermission, @NonNull ConstraintLayout consPremium,
      @NonNull ImageView imgF, @NonNull ImageView ivArrowHistory, @NonNull ImageView ivBatteryInfo,
      @NonNull ImageView ivBlock, @NonNull ImageView ivCompass, @NonNull ImageView ivHistory,
      @NonNull ImageView ivISD, @NonNull ImageView ivSTD, @NonNull ImageView ivWifi,
      @NonNull LottieAnimationView lottie1, @NonNull RelativeLayout nativeAdLayRl,
      @NonNull MaterialCardView nativeContainer1, @NonNull ConstraintLayout nativeLayout,
      @NonNull TextView plholderHome, @NonNull MaterialCardView premuiumBanner,
      @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull TextView textView25,
      @NonNull TextView textView51, @NonNull TextView tv1BatteryInfo, @NonNull TextView tv1Block,
      @NonNull TextView tv1Compass, @NonNull TextView tv1History, @NonNull TextView tv1ISD,
      @NonNull TextView tv1STD, @NonNull TextView tv1Wifi, @NonNull TextView tvBatteryInfo,
      @NonNull TextView tvBlock, @NonNull TextView tvCompass, @NonNull TextView tvISD,
      @NonNull TextView tvSTD, @NonNull TextView tvWifi, @NonNull TextView txtM,
      @NonNull MaterialCardView yourCardViewIdd) {
    // Stores the same root that bind received, so getRoot returns that exact view object.
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.allowNotify = allowNotify;
    this.bgCircleBattery = bgCircleBattery;
    this.bgCircleBlock = bgCircleBlock;
    this.bgCircleCompass = bgCircleCompass;
    this.bgCircleHistory = bgCircleHistory;
    this.bgCircleISD = bgCircleISD;
    this.bgCircleSTD = bgCircleSTD;
    this.bgCircleWifi = bgCircleWifi;
    this.cardBatteryInfo = cardBatteryInfo;
    this.cardBlock = cardBlock;
    this.cardCompass = cardCompass;
    this.cardHistory = cardHistory;
    this.cardISD = cardISD;
    this.cardSTD = cardSTD;
    this.cardWifi = cardWifi;
    this.consAdLoading = consAdLoading;
    this.consNotiPermission = consNotiPermission;
    this.consPremium = consPremium;
    this.imgF = imgF;
    this.ivArrowHistory = ivArrowHistory;
    this.ivBatteryInfo = ivBatteryInfo;
    this.ivBlock = ivBlock;
    this.ivCompass = ivCompass;
    this.ivHistory = ivHistory;
    this.ivISD = ivISD;
    this.ivSTD = ivSTD;
    this.ivWifi = ivWifi;
    this.lottie1 = lottie1;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer1 = nativeContainer1;
    this.nativeLayout = nativeLayout;
    this.plholderHome = plholderHome;
    this.premuiumBanner = premuiumBanner;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.textView25 = textView25;
    this.textView51 = textView51;
    this.tv1BatteryInfo = tv1BatteryInfo;
    this.tv1Block = tv1Block;
    this.tv1Compass = tv1Compass;
    this.tv1History = tv1History;
    this.tv1ISD = tv1ISD;
    this.tv1STD = tv1STD;
    this.tv1Wifi = tv1Wifi;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvBlock = tvBlock;
    this.tvCompass = tvCompass;
    this.tvISD = tvISD;
    this.tvSTD = tvSTD;
    this.tvWifi = tvWifi;
    this.txtM = txtM;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the same object on
   * every call, so adding it to a container twice is the caller's concern.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false. Without a parent,
   * LayoutInflater cannot build layout params for the root, so the root's layout_ attributes take
   * no effect until it is added somewhere.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in with attachToRoot false. This lets LayoutInflater build layout
    // params from it without adding the view, so the attach below happens once, and only when
    // asked for.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // The root is added at the end of parent's children, before bind runs. If bind then throws,
      // the root stays attached.
      parent.addView(root);
    }
    // Passes the new root to bind, so a layout missing any required id fails here with bind's
    // exception.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast in the return statement throws
   * ClassCastException, and that happens only after all lookups have succeeded. The 53 lookups run
   * in a fixed order, and that order decides which id gets reported when several views are
   * missing.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // This is a labeled block, not a loop. Each break skips the return and goes to the throw after
    // the block, with id still holding the id that failed. For example, if adView_home is found
    // but allowNotify is not, id equals R.id.allowNotify at the break, and that entry is the one
    // named in the message.
    missingId: {
      id = R.id.adView_home;
      // The local's declared type decides the type that findChildViewById returns. If a view with
      // this id exists but has a different class, the assignment throws ClassCastException instead
      // of taking the missing-view path.
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.allowNotify;
      TextView allowNotify = ViewBindings.findChildViewById(rootView, id);
      if (allowNotify == null) {
        break missingId;
      }

      id = R.id.bgCircleBattery;
      View bgCircleBattery = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleBattery == null) {
        break missingId;
      }

      id = R.id.bgCircleBlock;
      View bgCircleBlock = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleBlock == null) {
        break missingId;
      }

      id = R.id.bgCircleCompass;
      View bgCircleCompass = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleCompass == null) {
        break missingId;
      }

      id = R.id.bgCircleHistory;
      View bgCircleHistory = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleHistory == null) {
        break missingId;
      }

      id = R.id.bgCircleISD;
      View bgCircleISD = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleISD == null) {
        break missingId;
      }

      id = R.id.bgCircleSTD;
      View bgCircleSTD = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleSTD == null) {
        break missingId;
      }

      id = R.id.bgCircleWifi;
      View bgCircleWifi = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleWifi == null) {
        break missingId;
      }

      id = R.id.cardBatteryInfo;
      MaterialCardView cardBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryInfo == null) {
        break missingId;
      }

      id = R.id.cardBlock;
      MaterialCardView cardBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardBlock == null) {
        break missingId;
      }

      id = R.id.cardCompass;
      MaterialCardView cardCompass = ViewBindings.findChildViewById(rootView, id);
      if (cardCompass == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      MaterialCardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardISD;
      MaterialCardView cardISD = ViewBindings.findChildViewById(rootView, id);
      if (cardISD == null) {
        break missingId;
      }

      id = R.id.cardSTD;
      MaterialCardView cardSTD = ViewBindings.findChildViewById(rootView, id);
      if (cardSTD == null) {
        break missingId;
      }

      id = R.id.cardWifi;
      MaterialCardView cardWifi = ViewBindings.findChildViewById(rootView, id);
      if (cardWifi == null) {
        break missingId;
      }

      id = R.id.consAdLoading;
      ConstraintLayout consAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (consAdLoading == null) {
        break missingId;
      }

      id = R.id.consNotiPermission;
      ConstraintLayout consNotiPermission = ViewBindings.findChildViewById(rootView, id);
      if (consNotiPermission == null) {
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

      id = R.id.ivArrowHistory;
      ImageView ivArrowHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHistory == null) {
        break missingId;
      }

      id = R.id.ivBatteryInfo;
      ImageView ivBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryInfo == null) {
        break missingId;
      }

      id = R.id.ivBlock;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivISD;
      ImageView ivISD = ViewBindings.findChildViewById(rootView, id);
      if (ivISD == null) {
        break missingId;
      }

      id = R.id.ivSTD;
      ImageView ivSTD = ViewBindings.findChildViewById(rootView, id);
      if (ivSTD == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.lottie1;
      LottieAnimationView lottie1 = ViewBindings.findChildViewById(rootView, id);
      if (lottie1 == null) {
        break missingId;
      }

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

      id = R.id.tv1BatteryInfo;
      TextView tv1BatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv1BatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv1Block;
      TextView tv1Block = ViewBindings.findChildViewById(rootView, id);
      if (tv1Block == null) {
        break missingId;
      }

      id = R.id.tv1Compass;
      TextView tv1Compass = ViewBindings.findChildViewById(rootView, id);
      if (tv1Compass == null) {
        break missingId;
      }

      id = R.id.tv1History;
      TextView tv1History = ViewBindings.findChildViewById(rootView, id);
      if (tv1History == null) {
        break missingId;
      }

      id = R.id.tv1ISD;
      TextView tv1ISD = ViewBindings.findChildViewById(rootView, id);
      if (tv1ISD == null) {
        break missingId;
      }

      id = R.id.tv1STD;
      TextView tv1STD = ViewBindings.findChildViewById(rootView, id);
      if (tv1STD == null) {
        break missingId;
      }

      id = R.id.tv1Wifi;
      TextView tv1Wifi = ViewBindings.findChildViewById(rootView, id);
      if (tv1Wifi == null) {
        break missingId;
      }

      id = R.id.tvBatteryInfo;
      TextView tvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvCompass;
      TextView tvCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tvISD;
      TextView tvISD = ViewBindings.findChildViewById(rootView, id);
      if (tvISD == null) {
        break missingId;
      }

      id = R.id.tvSTD;
      TextView tvSTD = ViewBindings.findChildViewById(rootView, id);
      if (tvSTD == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.txtM;
      TextView txtM = ViewBindings.findChildViewById(rootView, id);
      if (txtM == null) {
        break missingId;
      }

      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // Reached only when all 53 lookups returned a view. The order of the arguments must match
      // the constructor's parameter order, because several neighbours share a type, so a swap
      // would still compile.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, adViewHome, allowNotify,
          bgCircleBattery, bgCircleBlock, bgCircleCompass, bgCircleHistory, bgCircleISD,
          bgCircleSTD, bgCircleWifi, cardBatteryInfo, cardBlock, cardCompass, cardHistory, cardISD,
          cardSTD, cardWifi, consAdLoading, consNotiPermission, consPremium, imgF, ivArrowHistory,
          ivBatteryInfo, ivBlock, ivCompass, ivHistory, ivISD, ivSTD, ivWifi, lottie1,
          nativeAdLayRl, nativeContainer1, nativeLayout, plholderHome, premuiumBanner,
          shimmerViewContainer1, textView25, textView51, tv1BatteryInfo, tv1Block, tv1Compass,
          tv1History, tv1ISD, tv1STD, tv1Wifi, tvBatteryInfo, tvBlock, tvCompass, tvISD, tvSTD,
          tvWifi, txtM, yourCardViewIdd);
    }
    // getResourceName returns "package:type/entry", so the message reads, for example, "Missing
    // required view with ID: com.torteren.number.locator.phonenumbertracker:id/adView_home".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here. Each inflate
    // overload therefore gives its caller the same exception for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
