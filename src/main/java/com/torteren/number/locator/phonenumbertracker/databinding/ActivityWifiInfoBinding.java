/*
 * Gives typed, final access to the views of the activity_wifi_info layout, so callers need no
 * repeated findViewById calls. Both inflate overloads build the view tree from
 * R.layout.activity_wifi_info and pass its root to bind. bind looks up each required child by id
 * in a fixed order and builds an instance only when all of them are found. The first id it cannot
 * find stops the lookups and is reported by resource name in a NullPointerException. An instance
 * holds no mutable state: every field is final and points into the tree returned by getRoot.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Instances come only from the static factories, since the constructor is private; implementing
 * ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityWifiInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind fills it with the view it was given, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView Rssi;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBackWifi;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final MaterialCardView card4;

  @NonNull
  public final MaterialCardView card5;

  @NonNull
  public final FrameLayout icon1;

  @NonNull
  public final FrameLayout icon2;

  @NonNull
  public final FrameLayout icon3;

  @NonNull
  public final FrameLayout icon4;

  @NonNull
  public final FrameLayout icon5;

  @NonNull
  public final TextView ip;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView signal;

  @NonNull
  public final TextView speed;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView wifiName;

  /**
   * Runs only from bind, after every argument has been found and null-checked, so it just stores
   * references and checks nothing itself.
   */
  private ActivityWifiInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView Rssi,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBackWifi,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3, @NonNull MaterialCardView card4,
      @NonNull MaterialCardView card5, @NonNull FrameLayout icon1, @NonNull FrameLayout icon2,
      @NonNull FrameLayout icon3, @NonNull FrameLayout icon4, @NonNull FrameLayout icon5,
      @NonNull TextView ip, @NonNull CoordinatorLayout main, @NonNull TextView signal,
      @NonNull TextView speed, @NonNull Toolbar toolbar3, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.Rssi = Rssi;
    this.appBarLayout = appBarLayout;
    this.btnBackWifi = btnBackWifi;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.ip = ip;
    this.main = main;
    this.signal = signal;
    this.speed = speed;
    this.toolbar3 = toolbar3;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not generated from any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, so inflate returns the
    // layout's own root rather than the parent. Passing parent still lets the parent supply layout
    // params. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWifiInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The lookups run in the order the fields are declared. If both txt1 and txt5 are absent, the
    // break comes at txt1, and only txt1 is named in the error.
    missingId: {
      id = R.id.Rssi;
      TextView Rssi = ViewBindings.findChildViewById(rootView, id);
      if (Rssi == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back_wifi;
      ImageView btnBackWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWifi == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MaterialCardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      MaterialCardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.icon1;
      FrameLayout icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      FrameLayout icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      FrameLayout icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      FrameLayout icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      FrameLayout icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      // The root serves as main with no search and no null check. If the layout's root is not a
      // CoordinatorLayout, this cast throws ClassCastException before the later lookups run.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.signal;
      TextView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.wifiName;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root is cast again for the private
      // field, so rootView and main hold one view.
      return new ActivityWifiInfoBinding((CoordinatorLayout) rootView, Rssi, appBarLayout,
          btnBackWifi, card1, card2, card3, card4, card5, icon1, icon2, icon3, icon4, icon5, ip,
          main, signal, speed, toolbar3, txt1, txt2, txt3, txt4, txt5, wifiName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // matches the id written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
