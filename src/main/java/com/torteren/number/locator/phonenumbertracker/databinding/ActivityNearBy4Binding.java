/*
 * Binds the activity_near_by4 layout to typed fields. inflate creates the views and hands the root
 * to bind. bind checks every required child by ID in a fixed order and returns a binding only when
 * all are found, else it throws naming the first missing one. The root ConstraintLayout serves
 * both as the private rootView returned by getRoot() and as the public main.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityNearBy4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adMobView;

  @NonNull
  public final LinearLayout bannerLlayout;

  @NonNull
  public final ImageView btnBack;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityNearBy4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adMobView, @NonNull LinearLayout bannerLlayout,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewPlaces,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adMobView = adMobView;
    this.bannerLlayout = bannerLlayout;
    this.btnBack = btnBack;
    this.main = main;
    this.recyclerViewPlaces = recyclerViewPlaces;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBy4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBy4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the layout params, and attaching happens
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_near_by4, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBy4Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adMobView;
      RelativeLayout adMobView = ViewBindings.findChildViewById(rootView, id);
      if (adMobView == null) {
        break missingId;
      }

      id = R.id.bannerLlayout;
      LinearLayout bannerLlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLlayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // No lookup for main: the root is cast, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_view_places;
      RecyclerView recyclerViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaces == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ActivityNearBy4Binding((ConstraintLayout) rootView, adMobView, bannerLlayout,
          btnBack, main, recyclerViewPlaces, shimmerViewContainer);
    }
    // Control arrives only via a break, so id is the first missing view; if shimmerViewContainer
    // alone is absent, every earlier check passed and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
