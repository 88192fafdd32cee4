/*
 * Gives typed, non-null references to the views of the fragment_home layout, so a screen can reach
 * them without doing its own lookups. Either inflate method inflates that layout and hands the
 * resulting root to bind. bind can also be called directly on a view that was inflated elsewhere.
 * It looks up each required child by resource ID in a fixed order, stops at the first one it
 * cannot find and throws with that ID's resource name, and otherwise passes every view to the
 * private constructor. After that the object only holds these references, and getRoot returns the
 * top ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts whatever root it was given to ConstraintLayout only
   * after all child lookups succeed, so a root of another class fails at that cast rather than at
   * a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind reaches the constructor
   * only after every lookup has returned non-null, so code holding a binding can use these fields
   * without null checks.
   */
  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final MaterialCardView callerId;

  @NonNull
  public final MaterialCardView cardAddressFinder;

  @NonNull
  public final MaterialCardView cardCnic;

  @NonNull
  public final MaterialCardView cardCountryInfo;

  @NonNull
  public final MaterialCardView cardFamousPlace;

  @NonNull
  public final MaterialCardView cardGpsLocation;

  @NonNull
  public final MaterialCardView cardISD;

  @NonNull
  public final MaterialCardView cardSTD;

  @NonNull
  public final MaterialCardView cardSim;

  @NonNull
  public final ConstraintLayout consAdLoading;

  @NonNull
  public final ConstraintLayout consPremium;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivISD;

  @NonNull
  public final ImageView ivSTD;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final MaterialCardView nativeContainer1;

  @NonNull
  public final ConstraintLayout nativeLayout;

  /**
   * Declared as CardView rather than MaterialCardView, so callers get only the CardView API
   * through this field; bind's typed lookup under number_info accepts any CardView.
   */
  @NonNull
  public final CardView numberInfo;

  @NonNull
  public final MaterialCardView numberLocation;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final MaterialCardView premuiumBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv1ISD;

  @NonNull
  public final TextView tv1STD;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvCniInfo;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvISD;

  @NonNull
  public final TextView tvSTD;

  @NonNull
  public final TextView tvSimInfo;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor itself stores the references without checking them. Many parameters share a type,
   * so a swapped pair of arguments would still compile; the call in bind must keep this exact
   * order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewHome,
      @NonNull MaterialCardView callerId, @NonNull MaterialCardView cardAddressFinder,
      @NonNull MaterialCardView cardCnic, @NonNull MaterialCardView cardCountryInfo,
      @NonNull MaterialCardView cardFamousPlace, @NonNull MaterialCardView cardGpsLocation,
      @NonNull MaterialCardView cardISD, @NonNull MaterialCardView cardSTD,
      @NonNull MaterialCardView cardSim, @NonNull ConstraintLayout consAdLoading,
      @NonNull ConstraintLayout consPremium, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ImageView imageView17, @NonNull ImageView imageView2, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull ImageView imageView28, @NonNull ImageView imgF,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivISD, @NonNull ImageView ivSTD,
      @NonNull LottieAnimationView lottie, @NonNull LottieAnimationView lottie1,
      @NonNull RelativeLayout nativeAdLayRl, @NonNull MaterialCardView nativeContainer1,
      @NonNull ConstraintLayout nativeLayout, @NonNull CardView numberInfo,
      @NonNull MaterialCardView numberLocation, @NonNull TextView plholderHome,
      @NonNull MaterialCardView premuiumBanner, @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull TextView textMain, @NonNull TextView textView25, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView textView4, @NonNull TextView textView44,
      @NonNull TextView textView51, @NonNull TextView tv1, @NonNull TextView tv12,
      @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv1ISD,
      @NonNull TextView tv1STD, @NonNull TextView tv2, @NonNull TextView tv22,
      @NonNull TextView tv23, @NonNull TextView tv24, @NonNull TextView tvCniInfo,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvISD, @NonNull TextView tvSTD,
      @NonNull TextView tvSimInfo, @NonNull MaterialCardView yourCardViewIdd) {
    // Stored as received; the constructor adds no listeners or state, so a binding holds nothing
    // beyond these references.
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.callerId = callerId;
    this.cardAddressFinder = cardAddressFinder;
    this.cardCnic = cardCnic;
    this.cardCountryInfo = cardCountryInfo;
    this.cardFamousPlace = cardFamousPlace;
    this.cardGpsLocation = cardGpsLocation;
    this.cardISD = cardISD;
    this.cardSTD = cardSTD;
    this.cardSim = cardSim;
    this.consAdLoading = consAdLoading;
    this.consPremium = consPremium;
    this.constraintLayout12 = constraintLayout12;
    this.imageView17 = imageView17;
    this.imageView2 = imageView2;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imgF = imgF;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivISD = ivISD;
    this.ivSTD = ivSTD;
    this.lottie = lottie;
    this.lottie1 = lottie1;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer1 = nativeContainer1;
    this.nativeLayout = nativeLayout;
    this.numberInfo = numberInfo;
    this.numberLocation = numberLocation;
    this.plholderHome = plholderHome;
    this.premuiumBanner = premuiumBanner;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.textMain = textMain;
    this.textView25 = textView25;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView4 = textView4;
    this.textView44 = textView44;
    this.textView51 = textView51;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv1ISD = tv1ISD;
    this.tv1STD = tv1STD;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tvCniInfo = tvCniInfo;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvISD = tvISD;
    this.tvSTD = tvSTD;
    this.tvSimInfo = tvSimInfo;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Returns the root view that bind received, typed as ConstraintLayout. This meets the
   * ViewBinding contract, so generic ViewBinding code can get the root without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a layout with no container: passes a null parent and false, so the root gets no
   * layout parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it. When attachToParent is true, parent must be non-null
   * because it is dereferenced directly. A null parent together with false is allowed.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. When LayoutInflater
    // attaches, it returns the parent instead of the layout root, and bind needs the layout root.
    // Passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, while
      // keeping a direct reference to the layout root.
      parent.addView(root);
    }
    // A missing view makes bind throw, so this never returns a partly filled binding.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. The lookups search the descendants of rootView, and the
   * final cast requires rootView itself to be a ConstraintLayout, so rootView should be the top of
   * a fragment_home hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that failed,
    // which the code after the block turns into a readable name.
    int id;
    // Labeled block used as a single failure exit. Every break jumps past the return at the
    // block's end, so the code after the block runs only when some lookup returned null.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. For example, if adView_home
      // is found but callerId is not, id ends as R.id.callerId, and none of the later views are
      // searched for.
      id = R.id.adView_home;
      // findChildViewById returns a value typed to this local variable. A view of an incompatible
      // class under this ID therefore fails with ClassCastException at the assignment instead of
      // yielding null.
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.callerId;
      MaterialCardView callerId = ViewBindings.findChildViewById(rootView, id);
      if (callerId == null) {
        break missingId;
      }

      id = R.id.cardAddressFinder;
      MaterialCardView cardAddressFinder = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressFinder == null) {
        break missingId;
      }

      id = R.id.cardCnic;
      MaterialCardView cardCnic = ViewBindings.findChildViewById(rootView, id);
      if (cardCnic == null) {
        break missingId;
      }

      id = R.id.cardCountryInfo;
      MaterialCardView cardCountryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCountryInfo == null) {
        break missingId;
      }

      id = R.id.cardFamousPlace;
      MaterialCardView cardFamousPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardFamousPlace == null) {
        break missingId;
      }

      id = R.id.cardGpsLocation;
      MaterialCardView cardGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardGpsLocation == null) {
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

      id = R.id.cardSim;
      MaterialCardView cardSim = ViewBindings.findChildViewById(rootView, id);
      if (cardSim == null) {
        break missingId;
      }

      id = R.id.consAdLoading;
      ConstraintLayout consAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (consAdLoading == null) {
        break missingId;
      }

      id = R.id.consPremium;
      ConstraintLayout consPremium = ViewBindings.findChildViewById(rootView, id);
      if (consPremium == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imgF;
      ImageView imgF = ViewBindings.findChildViewById(rootView, id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie1;
      LottieAnimationView lottie1 = ViewBindings.findChildViewById(rootView, id);
      if (lottie1 == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so native_ad_lay_rl fills
      // nativeAdLayRl. The field name does not have to match the ID's spelling.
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

      id = R.id.number_info;
      CardView numberInfo = ViewBindings.findChildViewById(rootView, id);
      if (numberInfo == null) {
        break missingId;
      }

      id = R.id.number_location;
      MaterialCardView numberLocation = ViewBindings.findChildViewById(rootView, id);
      if (numberLocation == null) {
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

      // This lookup succeeds only if the view under shimmer_view_container1 is the shimmer
      // library's ShimmerFrameLayout. Any other container class throws at the typed assignment.
      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.textMain;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tvCniInfo;
      TextView tvCniInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCniInfo == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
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

      id = R.id.tvSimInfo;
      TextView tvSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimInfo == null) {
        break missingId;
      }

      // Last required view. Reaching the return below means every lookup in the block found its
      // view.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // rootView is cast only here, after all children have been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, not the missing-view error below.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adViewHome, callerId,
          cardAddressFinder, cardCnic, cardCountryInfo, cardFamousPlace, cardGpsLocation, cardISD,
          cardSTD, cardSim, consAdLoading, consPremium, constraintLayout12, imageView17, imageView2,
          imageView26, imageView27, imageView28, imgF, iv1, iv2, iv3, iv4, ivISD, ivSTD, lottie,
          lottie1, nativeAdLayRl, nativeContainer1, nativeLayout, numberInfo, numberLocation,
          plholderHome, premuiumBanner, shimmerViewContainer1, textMain, textView25, textView29,
          textView30, textView4, textView44, textView51, tv1, tv12, tv13, tv14, tv1ISD, tv1STD, tv2,
          tv22, tv23, tv24, tvCniInfo, tvDeviceInfo, tvISD, tvSTD, tvSimInfo, yourCardViewIdd);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its full
    // package:type/entry name, so a crash message identifies the failing view by name instead of
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout that lacks any required
    // view fails at bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
