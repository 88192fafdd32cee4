/*
 * Holds a typed reference to each view with an id in the route finder screen layout, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each view by id, checks that it exists and hands
 * all of them to the private constructor. A missing view stops binding at once and raises a
 * NullPointerException that names the first absent id. The root must be a ConstraintLayout,
 * because bind casts it.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Instances are built only through bind, so each public field is a non-null view from one inflated
 * tree, fixed for the life of the binding.
 */
public final class ActivityRouteFinderBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as the public field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewFindRoute;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView currentLocationTextView;

  @NonNull
  public final EditText destinationEditText;

  @NonNull
  public final LottieAnimationView headerRootFinder;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgOpenMap1;

  @NonNull
  public final ImageView imgOpenMap2;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final ConstraintLayout linearMain;

  /**
   * Not looked up by id: bind sets it by casting the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView nativeContainer;

  @NonNull
  public final Button navigateButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout tb;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView49;

  /**
   * Private, so no binding can hold views that bind has not checked; the arguments arrive in the
   * order bind passes them.
   */
  private ActivityRouteFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewFindRoute, @NonNull ImageView btnBack,
      @NonNull TextView currentLocationTextView, @NonNull EditText destinationEditText,
      @NonNull LottieAnimationView headerRootFinder, @NonNull ImageView imageView29,
      @NonNull ImageView imageView9, @NonNull ImageView imgOpenMap1, @NonNull ImageView imgOpenMap2,
      @NonNull LinearLayout linearBtn, @NonNull ConstraintLayout linearMain,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView nativeContainer,
      @NonNull Button navigateButton, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout tb, @NonNull TextView textView41, @NonNull TextView textView49) {
    this.rootView = rootView;
    this.adViewFindRoute = adViewFindRoute;
    this.btnBack = btnBack;
    this.currentLocationTextView = currentLocationTextView;
    this.destinationEditText = destinationEditText;
    this.headerRootFinder = headerRootFinder;
    this.imageView29 = imageView29;
    this.imageView9 = imageView9;
    this.imgOpenMap1 = imgOpenMap1;
    this.imgOpenMap2 = imgOpenMap2;
    this.linearBtn = linearBtn;
    this.linearMain = linearMain;
    this.main = main;
    this.nativeContainer = nativeContainer;
    this.navigateButton = navigateButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tb = tb;
    this.textView41 = textView41;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout params on the layout's root element, and the
   * caller must place the returned root itself.
   */
  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the parent supply layout params for the
    // root, while addView below does the attaching, so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_route_finder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and the first one missing decides the error; for example, if
   * btn_back is absent, bind stops there and never checks currentLocationTextView or any later
   * view.
   */
  @NonNull
  public static ActivityRouteFinderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each break jumps past the return to the error path; id always holds the id being checked, so
    // after a break it names the view that was not found.
    missingId: {
      id = R.id.adView_FindRoute;
      // The lookup's generic return type takes the type of the variable, so a view that has this
      // id but is not an AdView fails with ClassCastException here, not with the missing-view
      // error.
      AdView adViewFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (adViewFindRoute == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.currentLocationTextView;
      TextView currentLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTextView == null) {
        break missingId;
      }

      id = R.id.destinationEditText;
      EditText destinationEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationEditText == null) {
        break missingId;
      }

      id = R.id.headerRootFinder;
      LottieAnimationView headerRootFinder = ViewBindings.findChildViewById(rootView, id);
      if (headerRootFinder == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgOpenMap1;
      ImageView imgOpenMap1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenMap1 == null) {
        break missingId;
      }

      id = R.id.imgOpenMap2;
      ImageView imgOpenMap2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenMap2 == null) {
        break missingId;
      }

      id = R.id.linearBtn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.linearMain;
      ConstraintLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the eleven lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.native_container;
      MaterialCardView nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      LinearLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // giving the same object as main.
      return new ActivityRouteFinderBinding((ConstraintLayout) rootView, adViewFindRoute, btnBack,
          currentLocationTextView, destinationEditText, headerRootFinder, imageView29, imageView9,
          imgOpenMap1, imgOpenMap2, linearBtn, linearMain, main, nativeContainer, navigateButton,
          shimmerViewContainer, tb, textView41, textView49);
    }
    // getResourceName turns the int id into its full resource name (package, then the type id,
    // then the entry), so the message ends with a name like id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
