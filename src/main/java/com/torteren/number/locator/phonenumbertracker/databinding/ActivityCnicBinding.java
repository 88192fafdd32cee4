/*
 * Connects the activity_cnic layout to typed fields, so callers reach its child views directly
 * instead of looking each one up by id. Both inflate overloads end in bind, which looks up every
 * required child in a fixed order and passes the results to the private constructor. Binding is
 * all-or-nothing: the first absent id stops bind and throws, so a returned binding never holds a
 * null field. getRoot then gives the inflated tree for display or attachment.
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

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityCnicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as main, because bind
   * uses rootView for both.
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

  /**
   * Not looked up by id: bind fills it with rootView itself, so it and getRoot refer to one view.
   */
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
  public final TextView txtHeader;

  @NonNull
  public final TextView txtsearch;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private so instances come only from bind, after every view has been checked for null; each
   * argument is stored unchanged in its matching field.
   */
  private ActivityCnicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Policy,
      @NonNull AppCompatButton btnGetPremium, @NonNull TextView cancelSub,
      @NonNull MaterialCardView cardBrown, @NonNull ConstraintLayout cons,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView history,
      @NonNull ImageView imageView25, @NonNull ImageView imageView5,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llViewAll,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView materialCardView2,
      @NonNull EditText phoneNumberEdt, @NonNull ConstraintLayout phoneSearchLayoutId,
      @NonNull RecyclerView recyclerHistory, @NonNull MaterialCardView search,
      @NonNull TextView terms, @NonNull Toolbar toolbar, @NonNull TextView tvDiscountedPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPercent,
      @NonNull TextView tvRemoveAds, @NonNull TextView tvSize, @NonNull TextView txtHeader,
      @NonNull TextView txtsearch, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.btnGetPremium = btnGetPremium;
    this.cancelSub = cancelSub;
    this.cardBrown = cardBrown;
    this.cons = cons;
    this.constraintLayout16 = constraintLayout16;
    this.history = history;
    this.imageView25 = imageView25;
    this.imageView5 = imageView5;
    this.linearLayout7 = linearLayout7;
    this.llViewAll = llViewAll;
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
    this.txtHeader = txtHeader;
    this.txtsearch = txtsearch;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; the binding keeps no other state and is
    // never rebound.
    return rootView;
  }

  @NonNull
  public static ActivityCnicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes that depend on a parent's LayoutParams are not
    // applied, and the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // of the parent's type for the root, and doing the attach by hand means the root itself is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_cnic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id among the views under rootView; rootView must be a ConstraintLayout,
   * or the cast for main throws ClassCastException.
   */
  @NonNull
  public static ActivityCnicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it is reached only through a break, with id
    // set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, at a break, it names the view that was being
      // sought.
      id = R.id.Policy;
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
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

      // The root itself backs main; it is cast rather than looked up, so no null check applies and
      // a root of another type fails here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.phone_number_edt;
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

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new ActivityCnicBinding((ConstraintLayout) rootView, Policy, btnGetPremium, cancelSub,
          cardBrown, cons, constraintLayout16, history, imageView25, imageView5, linearLayout7,
          llViewAll, main, materialCardView2, phoneNumberEdt, phoneSearchLayoutId, recyclerHistory,
          search, terms, toolbar, tvDiscountedPrice, tvOriginalPrice, tvPercent, tvRemoveAds,
          tvSize, txtHeader, txtsearch, view5, view6);
    }
    // getResourceName turns the int id into its full name. For example, if phone_number_edt is
    // absent, id still holds R.id.phone_number_edt after the break, and the message reads Missing
    // required view with ID: <package>:id/phone_number_edt.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
