/*
 * Binds the activity_history_locate layout to typed fields. inflate creates the tree from that
 * layout and passes its root to bind. bind resolves twenty-nine required children by id, plus the
 * root itself, and the private constructor stores all thirty. Besides platform widgets, the tree
 * holds a Lottie animation view, a shimmer layout and a Material card view. Each view in the
 * layout must be of the class its field declares, or the assignment in bind fails with a
 * ClassCastException. An instance keeps no mutable state, and its fields are fixed once bind
 * succeeds.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityHistoryLocateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It refers to the same ConstraintLayout as the public field
   * main, since bind derives both from one cast of the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final ConstraintLayout bannerCons;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout callBtn;

  @NonNull
  public final ConstraintLayout consAd;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout copyBtnMain;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewCountry;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgNumber;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LottieAnimationView lottieMap;

  /**
   * Not looked up by id like the other fields. It is the root view itself, so it is never a
   * separate child and can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout messageBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final TextView searchAgain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private so that only bind can construct an instance, which is why every parameter can be
   * declared non-null. All thirty-one parameters arrive already resolved and are stored unchanged.
   */
  private ActivityHistoryLocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHome, @NonNull ConstraintLayout bannerCons,
      @NonNull ImageView btnBack, @NonNull LinearLayout callBtn, @NonNull ConstraintLayout consAd,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout copyBtnMain,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewCountry,
      @NonNull ImageView imgCountry, @NonNull ImageView imgNumber, @NonNull ImageView imgTime,
      @NonNull LinearLayout linearLayout2, @NonNull LottieAnimationView lottieMap,
      @NonNull ConstraintLayout main, @NonNull LinearLayout messageBtn, @NonNull TextView name,
      @NonNull RelativeLayout nativeAdLayRl, @NonNull ConstraintLayout nativeLayout,
      @NonNull TextView plholderHome, @NonNull LinearLayout saveBtn, @NonNull TextView searchAgain,
      @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull TextView textView12,
      @NonNull RelativeLayout topLay, @NonNull TextView tvCountry, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTimeZone,
      @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.bannerCons = bannerCons;
    this.btnBack = btnBack;
    this.callBtn = callBtn;
    this.consAd = consAd;
    this.constraintLayout3 = constraintLayout3;
    this.copyBtnMain = copyBtnMain;
    this.imageView6 = imageView6;
    this.imageViewCountry = imageViewCountry;
    this.imgCountry = imgCountry;
    this.imgNumber = imgNumber;
    this.imgTime = imgTime;
    this.linearLayout2 = linearLayout2;
    this.lottieMap = lottieMap;
    this.main = main;
    this.messageBtn = messageBtn;
    this.name = name;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeLayout = nativeLayout;
    this.plholderHome = plholderHome;
    this.saveBtn = saveBtn;
    this.searchAgain = searchAgain;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.textView12 = textView12;
    this.topLay = topLay;
    this.tvCountry = tvCountry;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvTimeZone = tvTimeZone;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Returns the root stored at construction, as the ViewBinding interface requires. This is the
   * view a caller attaches or displays to show the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent layout params are applied
   * and nothing is attached.
   */
  @NonNull
  public static ActivityHistoryLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach, so that the return value
    // is the layout root rather than the parent. bind needs that root to find the children beneath
    // it.
    View root = inflater.inflate(R.layout.activity_history_locate, parent, false);
    // Attaching happens only after inflation succeeds. A true flag with a null parent cannot work,
    // because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. Lookups search the views below that root, and the
   * root itself is cast to ConstraintLayout twice: once for main and once for the constructor's
   * first argument.
   */
  @NonNull
  public static ActivityHistoryLocateBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // A labeled block replaces nested ifs. Any failed lookup breaks out of it, skipping the return
    // and landing on the error lines, where id tells which view was missing.
    missingId: {
      // Resource ids keep the layout's spelling, such as adView_home, while fields use camelCase,
      // such as adViewHome. Renaming an id in the layout changes the R.id constant referenced
      // here.
      id = R.id.adView_home;
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.bannerCons;
      ConstraintLayout bannerCons = ViewBindings.findChildViewById(rootView, id);
      if (bannerCons == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.call_btn;
      LinearLayout callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.consAd;
      ConstraintLayout consAd = ViewBindings.findChildViewById(rootView, id);
      if (consAd == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.copy_btn_main;
      LinearLayout copyBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (copyBtnMain == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view_country;
      ImageView imageViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountry == null) {
        break missingId;
      }

      id = R.id.imgCountry;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.imgNumber;
      ImageView imgNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgNumber == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The lookup is generic, so the declared LottieAnimationView type decides the cast. A view
      // of another class under this id would not produce the missing-view message.
      id = R.id.lottieMap;
      LottieAnimationView lottieMap = ViewBindings.findChildViewById(rootView, id);
      if (lottieMap == null) {
        break missingId;
      }

      // Placed in field order between lottieMap and messageBtn but needs no null check, because
      // the root passed to bind is never null under its contract.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_btn;
      LinearLayout messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.plholderHome;
      TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
      if (plholderHome == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.searchAgain;
      TextView searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      // Same pattern with a library view type. If the layout lacks this id, id holds
      // R.id.shimmer_view_container1 when the block is left, and the message names it.
      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.top_lay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeZone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups. Reaching the line after this check means every required
      // view was found.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several parameters share a
      // type such as TextView or LinearLayout, so a swapped pair would compile yet bind the wrong
      // views.
      return new ActivityHistoryLocateBinding((ConstraintLayout) rootView, adViewHome, bannerCons,
          btnBack, callBtn, consAd, constraintLayout3, copyBtnMain, imageView6, imageViewCountry,
          imgCountry, imgNumber, imgTime, linearLayout2, lottieMap, main, messageBtn, name,
          nativeAdLayRl, nativeLayout, plholderHome, saveBtn, searchAgain, shimmerViewContainer1,
          textView12, topLay, tvCountry, tvNumber, tvTime, tvTimeZone, yourCardViewIdd);
    }
    // Resolves the failing id to its full resource name. For example, if copy_btn_main were absent
    // while all earlier views were present, the name would end in :id/copy_btn_main.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so a mismatch between layout and
    // binding fails at bind time instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
