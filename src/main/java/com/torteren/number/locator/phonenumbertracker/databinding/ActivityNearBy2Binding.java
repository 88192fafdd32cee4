/*
 * Gives typed access to the views of the activity_near_by2 layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID, then either returns a
 * binding holding all of them or throws naming the first ID it could not find. All fields are
 * final and set only in the private constructor, so every public field of a returned binding is
 * non-null.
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

public final class ActivityNearBy2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adMobView;

  @NonNull
  public final LinearLayout bannerLlayout;

  @NonNull
  public final ImageView btnBack;

  /**
   * main is not looked up by ID: it is the root view itself, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityNearBy2Binding(@NonNull ConstraintLayout rootView,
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
  public static ActivityNearBy2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.activity_near_by2, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearBy2Binding bind(@NonNull View rootView) {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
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

      return new ActivityNearBy2Binding((ConstraintLayout) rootView, adMobView, bannerLlayout,
          btnBack, main, recyclerViewPlaces, shimmerViewContainer);
    }
    // Reached only through a break, so id is the first missing view in lookup order: if btn_back
    // is absent, the message ends with its full resource name, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
