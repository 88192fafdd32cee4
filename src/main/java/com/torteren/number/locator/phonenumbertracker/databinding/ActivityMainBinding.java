/*
 * Holds typed references to the views of the activity_main layout, among them a Toolbar, a
 * BottomNavigationView, a ViewPager2 and a LottieAnimationView. inflate builds the view tree and
 * hands it to bind, which looks up each id and passes the results to the private constructor. bind
 * can also wrap a tree inflated elsewhere. If an id is not found, bind throws a
 * NullPointerException naming the first such id instead of returning a binding with gaps.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final Toolbar header;

  /**
   * Same object as the private root; bind obtains it by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LottieAnimationView premium;

  @NonNull
  public final ImageView premiumPurchase;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind, once every view has been resolved.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consToolbar, @NonNull Toolbar header,
      @NonNull ConstraintLayout main, @NonNull BottomNavigationView navView,
      @NonNull LottieAnimationView premium, @NonNull ImageView premiumPurchase,
      @NonNull ImageView setting, @NonNull TextView textView48, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.consToolbar = consToolbar;
    this.header = header;
    this.main = main;
    this.navView = navView;
    this.premium = premium;
    this.premiumPurchase = premiumPurchase;
    this.setting = setting;
    this.textView48 = textView48;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by hand below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first one not found, whose id the exception
   * then reports. rootView must be a ConstraintLayout, or the cast for main fails.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.consToolbar;
    ConstraintLayout consToolbar = ViewBindings.findChildViewById(rootView, id);
    if (consToolbar == null) {
      break missingId;
    }

    id = R.id.header;
    Toolbar header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      break missingId;
    }

    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.nav_view;
    BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
    if (navView == null) {
      break missingId;
    }

    id = R.id.premium;
    LottieAnimationView premium = ViewBindings.findChildViewById(rootView, id);
    if (premium == null) {
      break missingId;
    }

    id = R.id.premiumPurchase;
    ImageView premiumPurchase = ViewBindings.findChildViewById(rootView, id);
    if (premiumPurchase == null) {
      break missingId;
    }

    id = R.id.setting;
    ImageView setting = ViewBindings.findChildViewById(rootView, id);
    if (setting == null) {
      break missingId;
    }

    id = R.id.textView48;
    TextView textView48 = ViewBindings.findChildViewById(rootView, id);
    if (textView48 == null) {
      break missingId;
    }

    id = R.id.viewpager;
    ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
    if (viewpager == null) {
      break missingId;
    }

    return new ActivityMainBinding((ConstraintLayout) rootView, consToolbar, header, main, navView,
        premium, premiumPurchase, setting, textView48, viewpager);
    }
    // Only a break reaches this line; id still holds the value set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
