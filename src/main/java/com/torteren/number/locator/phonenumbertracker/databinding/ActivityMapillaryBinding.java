/*
 * Binds the activity_mapillary layout to seven typed public references, including a WebView, a
 * Toolbar and a progress indicator. Callers either inflate through inflate or wrap an existing
 * tree with bind; both end in bind, which checks every id and then calls the private constructor.
 * If any id is not found, bind throws a NullPointerException naming it, so a returned binding
 * never holds null views.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityMapillaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageTraffic;

  @NonNull
  public final ConstraintLayout consStreet;

  @NonNull
  public final TextView countryNameSeven;

  /**
   * Set from the root by a cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewMapillary;

  private ActivityMapillaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageTraffic, @NonNull ConstraintLayout consStreet,
      @NonNull TextView countryNameSeven, @NonNull ConstraintLayout main,
      @NonNull CircularProgressIndicator progressBar, @NonNull Toolbar toolbar,
      @NonNull WebView webViewMapillary) {
    this.rootView = rootView;
    this.ImageTraffic = ImageTraffic;
    this.consStreet = consStreet;
    this.countryNameSeven = countryNameSeven;
    this.main = main;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webViewMapillary = webViewMapillary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapillaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional parent only shapes the root's LayoutParams, and
    // the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mapillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if webViewMapillary is absent but every earlier id exists, all the earlier lookups
   * run, id ends as R.id.webViewMapillary, and the thrown message names it.
   */
  @NonNull
  public static ActivityMapillaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.ImageTraffic;
    ImageView ImageTraffic = ViewBindings.findChildViewById(rootView, id);
    if (ImageTraffic == null) {
      break missingId;
    }

    id = R.id.consStreet;
    ConstraintLayout consStreet = ViewBindings.findChildViewById(rootView, id);
    if (consStreet == null) {
      break missingId;
    }

    id = R.id.countryNameSeven;
    TextView countryNameSeven = ViewBindings.findChildViewById(rootView, id);
    if (countryNameSeven == null) {
      break missingId;
    }

    // There is no lookup for the root; a rootView that is not a ConstraintLayout throws
    // ClassCastException here, provided the three lookups above succeeded.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.progressBar;
    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.webViewMapillary;
    WebView webViewMapillary = ViewBindings.findChildViewById(rootView, id);
    if (webViewMapillary == null) {
      break missingId;
    }

    return new ActivityMapillaryBinding((ConstraintLayout) rootView, ImageTraffic, consStreet,
        countryNameSeven, main, progressBar, toolbar, webViewMapillary);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
