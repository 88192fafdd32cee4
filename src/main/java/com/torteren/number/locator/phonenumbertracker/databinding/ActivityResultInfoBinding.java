/*
 * Binds the activity_result_info layout to typed Java references, so callers can reach its views
 * without repeated lookups. A caller gets an instance through one of the inflate methods or
 * through bind. inflate creates the view tree and hands its root to bind. bind looks up each
 * required child by id, stops at the first id it cannot find, and otherwise passes every found
 * view to the private constructor. The resulting object holds only final references into that one
 * tree, and getRoot returns the tree's root for use as a content view or a child.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field is set once and points into the same hierarchy whose root getRoot returns.
 */
public final class ActivityResultInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout callBtnInfo;

  @NonNull
  public final ConstraintLayout consMoreDetails;

  @NonNull
  public final LinearLayout copyBtnInfo;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout messageBtnInfo;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final MaterialCardView nativeContainer1;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final ConstraintLayout noInfoLay;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final LinearLayout saveBtnInfo;

  @NonNull
  public final ScrollView scrollView8;

  @NonNull
  public final TextView searchAgain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final TextView textViewCarrier;

  @NonNull
  public final TextView textViewCountry;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final Toolbar toolbar4;

  @NonNull
  public final TextView txtC;

  @NonNull
  public final TextView txtCar;

  /**
   * Typed ImageView despite its name, so TextView methods such as setText cannot be called on it.
   */
  @NonNull
  public final ImageView txtN;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Stores the references without checks; bind is the only caller and tests every lookup result
   * for null before making the call.
   */
  private ActivityResultInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHome, @NonNull ImageView back, @NonNull LinearLayout callBtnInfo,
      @NonNull ConstraintLayout consMoreDetails, @NonNull LinearLayout copyBtnInfo,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ConstraintLayout linearLayout2, @NonNull ConstraintLayout main,
      @NonNull LinearLayout messageBtnInfo, @NonNull RelativeLayout nativeAdLayRl,
      @NonNull MaterialCardView nativeContainer1, @NonNull ConstraintLayout nativeLayout,
      @NonNull ConstraintLayout noInfoLay, @NonNull TextView plholderHome,
      @NonNull LinearLayout saveBtnInfo, @NonNull ScrollView scrollView8,
      @NonNull TextView searchAgain, @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull TextView textViewCarrier, @NonNull TextView textViewCountry,
      @NonNull TextView textViewName, @NonNull TextView textViewNumber, @NonNull Toolbar toolbar4,
      @NonNull TextView txtC, @NonNull TextView txtCar, @NonNull ImageView txtN,
      @NonNull TextView txtNum, @NonNull View view2, @NonNull View view3,
      @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.back = back;
    this.callBtnInfo = callBtnInfo;
    this.consMoreDetails = consMoreDetails;
    this.copyBtnInfo = copyBtnInfo;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.messageBtnInfo = messageBtnInfo;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeContainer1 = nativeContainer1;
    this.nativeLayout = nativeLayout;
    this.noInfoLay = noInfoLay;
    this.plholderHome = plholderHome;
    this.saveBtnInfo = saveBtnInfo;
    this.scrollView8 = scrollView8;
    this.searchAgain = searchAgain;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.textViewCarrier = textViewCarrier;
    this.textViewCountry = textViewCountry;
    this.textViewName = textViewName;
    this.textViewNumber = textViewNumber;
    this.toolbar4 = toolbar4;
    this.txtC = txtC;
    this.txtCar = txtCar;
    this.txtN = txtN;
    this.txtNum = txtNum;
    this.view2 = view2;
    this.view3 = view3;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Required by ViewBinding; returns the root stored at construction, narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while still returning the inflated root instead of parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_result_info, parent, false);
    // Attaching by hand after inflation keeps the binding's root the layout's own root, whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failure in bind also surfaces here, possibly after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first one that is absent. For example, if
   * back and toolbar4 are both missing, the message names back, because its check comes second and
   * breaks out before toolbar4 is reached. A view whose class does not match its variable fails
   * with a ClassCastException at the assignment, not with the message below.
   */
  @NonNull
  public static ActivityResultInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives every failed lookup one shared exit, so the exception is built in
    // one place after the block; the only normal way out of the block is the return at its end.
    missingId: {
      // The same id variable drives both the lookup and the later report, so it must be assigned
      // before each lookup.
      id = R.id.adView_home;
      // findChildViewById returns null when no view below rootView has the id; its result type is
      // inferred from the variable, so no explicit cast appears.
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_btn_info;
      LinearLayout callBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (callBtnInfo == null) {
        break missingId;
      }

      id = R.id.consMoreDetails;
      ConstraintLayout consMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (consMoreDetails == null) {
        break missingId;
      }

      id = R.id.copy_btn_info;
      LinearLayout copyBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (copyBtnInfo == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root is not looked up, since the child search covers only views below rootView. This
      // cast throws ClassCastException if rootView is not a ConstraintLayout, but only after the
      // eleven lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_btn_info;
      LinearLayout messageBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnInfo == null) {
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

      id = R.id.no_info_lay;
      ConstraintLayout noInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (noInfoLay == null) {
        break missingId;
      }

      id = R.id.plholderHome;
      TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
      if (plholderHome == null) {
        break missingId;
      }

      id = R.id.save_btn_info;
      LinearLayout saveBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnInfo == null) {
        break missingId;
      }

      id = R.id.scrollView8;
      ScrollView scrollView8 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView8 == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      TextView searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.textViewCarrier;
      TextView textViewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarrier == null) {
        break missingId;
      }

      id = R.id.textViewCountry;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      Toolbar toolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar4 == null) {
        break missingId;
      }

      id = R.id.txtC;
      TextView txtC = ViewBindings.findChildViewById(rootView, id);
      if (txtC == null) {
        break missingId;
      }

      id = R.id.txtCar;
      TextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      id = R.id.txtN;
      ImageView txtN = ViewBindings.findChildViewById(rootView, id);
      if (txtN == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last check; reaching the return below means every required child was found.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object passed as main.
      return new ActivityResultInfoBinding((ConstraintLayout) rootView, adViewHome, back,
          callBtnInfo, consMoreDetails, copyBtnInfo, guideline7, guideline8, imageView13,
          imageView14, imageView15, linearLayout2, main, messageBtnInfo, nativeAdLayRl,
          nativeContainer1, nativeLayout, noInfoLay, plholderHome, saveBtnInfo, scrollView8,
          searchAgain, shimmerViewContainer1, textViewCarrier, textViewCountry, textViewName,
          textViewNumber, toolbar4, txtC, txtCar, txtN, txtNum, view2, view3, yourCardViewIdd);
    }
    // getResourceName gives a readable name of the form package:id/entry, such as one ending in
    // id/back when that view is absent, which is clearer than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding here, so no field of a returned binding is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
