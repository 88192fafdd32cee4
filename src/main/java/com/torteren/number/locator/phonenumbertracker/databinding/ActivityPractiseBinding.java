/*
 * Gives typed references to the views of the activity_practise layout, so calling code can use
 * them without looking up ids. Both inflate overloads inflate the layout and then hand its root to
 * bind, and a caller can also pass an already inflated root to bind directly. bind looks up each
 * required view under the root in a fixed order and throws at the first one it cannot find. When
 * every view is found, it passes all of them to the private constructor. After that the object
 * only holds these references, and getRoot returns the top ConstraintLayout.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Every field is final and is set once in the constructor, so a binding stays tied to the view
 * tree it was built from. To bind a new tree, call bind or inflate again.
 */
public final class ActivityPractiseBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It is the same object as the public field main, because bind
   * casts both from one root.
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
  public final ImageView disclaimerNL;

  @NonNull
  public final EditText editTextNo;

  @NonNull
  public final LinearLayout lay1;

  /**
   * Not found by id like the other fields: bind takes it from the root view itself, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView nativeContainer;

  @NonNull
  public final TextView plholderNL;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView txtNL;

  @NonNull
  public final View viewNL;

  /**
   * Private, so instances come only from bind, which has found every argument non-null before this
   * runs. The parameter order must match the call at the end of bind.
   */
  private ActivityPractiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout adLayout,
      @NonNull AdView adViewNumberLoc, @NonNull FrameLayout bannerView, @NonNull ImageView btnBack,
      @NonNull TextView btnSearch1, @NonNull TextView btnSearch2, @NonNull CountryCodePicker ccp,
      @NonNull ImageView disclaimerNL, @NonNull EditText editTextNo, @NonNull LinearLayout lay1,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView nativeContainer,
      @NonNull TextView plholderNL, @NonNull ScrollView scrollView4,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ConstraintLayout tb,
      @NonNull TextView txtNL, @NonNull View viewNL) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adViewNumberLoc = adViewNumberLoc;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.btnSearch1 = btnSearch1;
    this.btnSearch2 = btnSearch2;
    this.ccp = ccp;
    this.disclaimerNL = disclaimerNL;
    this.editTextNo = editTextNo;
    this.lay1 = lay1;
    this.main = main;
    this.nativeContainer = nativeContainer;
    this.plholderNL = plholderNL;
    this.scrollView4 = scrollView4;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tb = tb;
    this.txtNL = txtNL;
    this.viewNL = viewNL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it. A
   * null parent with the flag set throws NullPointerException.
   */
  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return the parent instead of the new root, and bind needs the
    // root. So the parent is used here only for layout params, and the root is attached separately
    // just below.
    View root = inflater.inflate(R.layout.activity_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent under rootView, and
   * ClassCastException if rootView is not a ConstraintLayout. On success, no field is null.
   */
  @NonNull
  public static ActivityPractiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that
    // failed. Example: if adContainer through btn_search1 are found but btn_search2 is not, id is
    // R.id.btn_search2 when control reaches the throw below.
    missingId: {
      id = R.id.adContainer;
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

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      // The child lookups do not match the root itself, so main comes from a cast of the root.
      // This step has no id check and fails with ClassCastException, not the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_container;
      MaterialCardView nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.plholderNL;
      TextView plholderNL = ViewBindings.findChildViewById(rootView, id);
      if (plholderNL == null) {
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

      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.txtNL;
      TextView txtNL = ViewBindings.findChildViewById(rootView, id);
      if (txtNL == null) {
        break missingId;
      }

      id = R.id.viewNL;
      View viewNL = ViewBindings.findChildViewById(rootView, id);
      if (viewNL == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views. The root is passed twice, as
      // rootView and as main.
      return new ActivityPractiseBinding((ConstraintLayout) rootView, adContainer, adLayout,
          adViewNumberLoc, bannerView, btnBack, btnSearch1, btnSearch2, ccp, disclaimerNL,
          editTextNo, lay1, main, nativeContainer, plholderNL, scrollView4, shimmerViewContainer,
          tb, txtNL, viewNL);
    }
    // Turns the numeric id into its package:type/name resource name. In the example above, the
    // message therefore ends in id/btn_search2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
