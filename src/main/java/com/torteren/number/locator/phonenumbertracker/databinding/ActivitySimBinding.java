/*
 * Binds the activity_sim layout to thirty-one public view fields plus a private root, so callers
 * get typed references instead of repeated lookups. inflate builds the tree from the layout
 * resource and passes it to bind. bind makes thirty id lookups in a fixed order and takes the root
 * itself as main. It then either builds the binding through the private constructor or throws,
 * naming the first id that was not found. Every field is final and points into the one tree
 * returned by getRoot.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySimBinding implements ViewBinding {
  /**
   * This is the same instance as main, so getRoot() and main can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final AppCompatButton btnGetPremium;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final MaterialCardView cardBrown;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consAdLoading;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llViewAll;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final EditText phoneNumberEdt;

  @NonNull
  public final ConstraintLayout phoneSearchLayoutId;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final MaterialCardView search;

  @NonNull
  public final TextView terms;

  @NonNull
  public final Toolbar toolbar;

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
  public final TextView tvTop;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtsearch;

  /**
   * view5 and view6 are typed as plain View, so bind accepts a view of any class under those ids
   * without a ClassCastException.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * The parameters are positional, and many share a type. Two TextView arguments swapped at the
   * call in bind would still compile, but each field would then be bound to the other's view.
   */
  private ActivitySimBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Policy,
      @NonNull AppCompatButton btnGetPremium, @NonNull TextView cancelSub,
      @NonNull MaterialCardView cardBrown, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout consAdLoading, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ImageView history, @NonNull ImageView imageView25, @NonNull ImageView imageView5,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llViewAll,
      @NonNull LottieAnimationView lottie1, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView2, @NonNull EditText phoneNumberEdt,
      @NonNull ConstraintLayout phoneSearchLayoutId, @NonNull RecyclerView recyclerHistory,
      @NonNull MaterialCardView search, @NonNull TextView terms, @NonNull Toolbar toolbar,
      @NonNull TextView tvDiscountedPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPercent, @NonNull TextView tvRemoveAds, @NonNull TextView tvSize,
      @NonNull TextView tvTop, @NonNull TextView txtHeader, @NonNull TextView txtsearch,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.btnGetPremium = btnGetPremium;
    this.cancelSub = cancelSub;
    this.cardBrown = cardBrown;
    this.cons = cons;
    this.consAdLoading = consAdLoading;
    this.constraintLayout16 = constraintLayout16;
    this.history = history;
    this.imageView25 = imageView25;
    this.imageView5 = imageView5;
    this.linearLayout7 = linearLayout7;
    this.llViewAll = llViewAll;
    this.lottie1 = lottie1;
    this.main = main;
    this.materialCardView2 = materialCardView2;
    this.phoneNumberEdt = phoneNumberEdt;
    this.phoneSearchLayoutId = phoneSearchLayoutId;
    this.recyclerHistory = recyclerHistory;
    this.search = search;
    this.terms = terms;
    this.toolbar = toolbar;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPercent = tvPercent;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSize = tvSize;
    this.tvTop = tvTop;
    this.txtHeader = txtHeader;
    this.txtsearch = txtsearch;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the parent only supplies layout
    // parameters and the addView below does the attaching. attachToParent true with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Policy is checked first and every later lookup stops the block at its first miss. A layout
      // lacking both Policy and view6 therefore reports only Policy, and nothing after it is
      // searched.
      id = R.id.Policy;
      // The search covers the root's descendants. The result is cast to the declared type at the
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // yielding null.
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.btn_get_premium;
      // btnGetPremium is declared as AppCompatButton, so a plain Button under btn_get_premium
      // would fail the cast at this assignment.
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

      id = R.id.consAdLoading;
      ConstraintLayout consAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (consAdLoading == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.lottie1;
      LottieAnimationView lottie1 = ViewBindings.findChildViewById(rootView, id);
      if (lottie1 == null) {
        break missingId;
      }

      // The root is cast between the lottie1 and materialCardView2 lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, after thirteen ids have already been
      // checked and before the remaining seventeen.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.phone_number_edt;
      // The lookup only checks that the EditText exists; its text and input settings are left as
      // the layout defines them.
      EditText phoneNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdt == null) {
        break missingId;
      }

      id = R.id.phone_search_layout_id;
      ConstraintLayout phoneSearchLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (phoneSearchLayoutId == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialCardView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the AppCompat Toolbar, so a platform android.widget.Toolbar under
      // this id would not match and would throw at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtsearch;
      TextView txtsearch = ViewBindings.findChildViewById(rootView, id);
      if (txtsearch == null) {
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

      // The root is cast again here for rootView; the same cast already succeeded for main, so it
      // cannot fail at this point. The argument order must mirror the constructor's parameter list
      // exactly.
      return new ActivitySimBinding((ConstraintLayout) rootView, Policy, btnGetPremium, cancelSub,
          cardBrown, cons, consAdLoading, constraintLayout16, history, imageView25, imageView5,
          linearLayout7, llViewAll, lottie1, main, materialCardView2, phoneNumberEdt,
          phoneSearchLayoutId, recyclerHistory, search, terms, toolbar, tvDiscountedPrice,
          tvOriginalPrice, tvPercent, tvRemoveAds, tvSize, tvTop, txtHeader, txtsearch, view5,
          view6);
    }
    // id still holds the id of the failed lookup. For example, if tv_size is the first missing
    // view, getResourceName yields a name ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that resource name, not as a null
    // return, so callers of bind or inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
