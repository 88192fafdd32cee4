/*
 * Turns the activity_phone_number_info layout into an object that exposes every view the screen
 * uses as a typed, final, public field. Either inflate method builds the view tree from that
 * layout and passes its root to bind. bind searches beneath the root for each required id in a
 * fixed order, breaks out at the first one it cannot find, and otherwise calls the private
 * constructor with all the views it found. The root must be a ConstraintLayout; it is cast once
 * for the private rootView field and once for main, so both refer to the same object. A missing
 * view always surfaces as a NullPointerException that names the resource id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityPhoneNumberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind constructs the binding
   * only after each lookup has returned a view. Callers therefore need no null checks on these
   * fields.
   */
  @NonNull
  public final TextView Policy;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bannerCons;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnGetPremium;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout ccpLayout;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consAd;

  @NonNull
  public final MaterialCardView consPre;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView disclaimerNI;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final ConstraintLayout locatorLocateId;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final EditText phoneNumberEdt;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDialCode;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtNI;

  @NonNull
  public final TextView txtNext;

  /**
   * Typed only as View, so a caller that needs a subclass has to cast it.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view8;

  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind: swapping two views of the same type, such as two TextViews, would still compile but
   * would bind the wrong widgets.
   */
  private ActivityPhoneNumberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Policy, @NonNull FrameLayout adContainer,
      @NonNull ConstraintLayout bannerCons, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnGetPremium, @NonNull TextView cancelSub,
      @NonNull CountryCodePicker ccp, @NonNull ConstraintLayout ccpLayout,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consAd,
      @NonNull MaterialCardView consPre, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ImageView disclaimerNI, @NonNull ImageView history, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llViewAll,
      @NonNull ConstraintLayout locatorLocateId,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView5, @NonNull RelativeLayout nativeAdLayRl,
      @NonNull ConstraintLayout nativeLayout, @NonNull EditText phoneNumberEdt,
      @NonNull RecyclerView recyclerHistory, @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull ConstraintLayout tb, @NonNull TextView terms, @NonNull TextView textView16,
      @NonNull TextView textView18, @NonNull TextView tvCountry, @NonNull TextView tvDialCode,
      @NonNull TextView tvDiscountedPrice, @NonNull TextView tvFlag,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPercent,
      @NonNull TextView tvRemoveAds, @NonNull TextView tvSize, @NonNull TextView txtHeader,
      @NonNull TextView txtNI, @NonNull TextView txtNext, @NonNull View view5, @NonNull View view6,
      @NonNull View view8, @NonNull MaterialCardView yourCardViewIdd) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.adContainer = adContainer;
    this.bannerCons = bannerCons;
    this.btnBack = btnBack;
    this.btnGetPremium = btnGetPremium;
    this.cancelSub = cancelSub;
    this.ccp = ccp;
    this.ccpLayout = ccpLayout;
    this.cons = cons;
    this.consAd = consAd;
    this.consPre = consPre;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout16 = constraintLayout16;
    this.disclaimerNI = disclaimerNI;
    this.history = history;
    this.ivArrow = ivArrow;
    this.linearLayout7 = linearLayout7;
    this.llViewAll = llViewAll;
    this.locatorLocateId = locatorLocateId;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.main = main;
    this.materialCardView5 = materialCardView5;
    this.nativeAdLayRl = nativeAdLayRl;
    this.nativeLayout = nativeLayout;
    this.phoneNumberEdt = phoneNumberEdt;
    this.recyclerHistory = recyclerHistory;
    this.shimmerViewContainer1 = shimmerViewContainer1;
    this.tb = tb;
    this.terms = terms;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.tvCountry = tvCountry;
    this.tvDialCode = tvDialCode;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvFlag = tvFlag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPercent = tvPercent;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSize = tvSize;
    this.txtHeader = txtHeader;
    this.txtNI = txtNI;
    this.txtNext = txtNext;
    this.view5 = view5;
    this.view6 = view6;
    this.view8 = view8;
    this.yourCardViewIdd = yourCardViewIdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here and attaching happens by hand below, because with true
    // LayoutInflater returns the parent instead of the inflated layout, and bind needs the
    // layout's own root. The parent is still passed so the root gets layout params generated for
    // that container. attachToParent set to true requires a non-null parent, since parent.addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_phone_number_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent. A layout edited to drop or rename one of these
    // views fails here, at inflation, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces a separate null check per view. Each step writes its id into id
    // before looking it up, so a break out of the block leaves id holding the one that failed, and
    // the code after the block turns that into the error. When several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.Policy;
      // findChildViewById searches beneath rootView and returns null when no view there carries
      // the id. The null check turns that into a break instead of storing null in the binding.
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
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

      id = R.id.btn_back;
      // The resource name uses snake_case (btn_back) while the field is camelCase (btnBack), so an
      // error message shows btn_back.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.ccp;
      // The generic lookup result is assigned to the declared type without an explicit check. A
      // layout that gives ccp to a different widget class throws ClassCastException at this
      // assignment rather than the missing-view exception.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp_layout;
      ConstraintLayout ccpLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccpLayout == null) {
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

      id = R.id.consPre;
      MaterialCardView consPre = ViewBindings.findChildViewById(rootView, id);
      if (consPre == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.disclaimerNI;
      ImageView disclaimerNI = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerNI == null) {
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

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.llViewAll;
      LinearLayout llViewAll = ViewBindings.findChildViewById(rootView, id);
      if (llViewAll == null) {
        break missingId;
      }

      id = R.id.locator_locate_id;
      ConstraintLayout locatorLocateId = ViewBindings.findChildViewById(rootView, id);
      if (locatorLocateId == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The root is used directly as main instead of being looked up. The cast sits after the
      // lottieAnimationView2 check, so a root that is not a ConstraintLayout but is also missing
      // an earlier view reports the missing view, not a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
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

      id = R.id.phone_number_edt;
      EditText phoneNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdt == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container1;
      ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer1 == null) {
        break missingId;
      }

      // Unlike main, tb is searched for beneath the root, so it must be a nested view in the
      // layout.
      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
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

      id = R.id.tv_discounted_price;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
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

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.view5;
      // A plain View lookup only needs the id to exist; any widget class satisfies it.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Last check in the chain, so its failure is reported only when all earlier ids were found.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast again for the
      // private root field, so getRoot and main return the same object.
      return new ActivityPhoneNumberInfoBinding((ConstraintLayout) rootView, Policy, adContainer,
          bannerCons, btnBack, btnGetPremium, cancelSub, ccp, ccpLayout, cons, consAd, consPre,
          constraintLayout11, constraintLayout14, constraintLayout16, disclaimerNI, history, ivArrow,
          linearLayout7, llViewAll, locatorLocateId, lottieAnimationView2, main, materialCardView5,
          nativeAdLayRl, nativeLayout, phoneNumberEdt, recyclerHistory, shimmerViewContainer1, tb,
          terms, textView16, textView18, tvCountry, tvDialCode, tvDiscountedPrice, tvFlag,
          tvOriginalPrice, tvPercent, tvRemoveAds, tvSize, txtHeader, txtNI, txtNext, view5, view6,
          view8, yourCardViewIdd);
    }
    // id still holds the id that triggered the break. For example, a missing ccp yields a name of
    // the form package:id/ccp, giving "Missing required view with ID: package:id/ccp".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and through either inflate
    // method to their caller, with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
