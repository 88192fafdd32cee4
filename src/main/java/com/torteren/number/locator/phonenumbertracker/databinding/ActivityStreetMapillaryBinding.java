/*
 * Wraps one inflated R.layout.activity_street_mapillary tree in typed final fields, including a
 * WebView, an androidx Toolbar and a progress indicator. inflate creates the tree and passes its
 * root to bind. bind finds each child by ID and calls the private constructor, or throws
 * NullPointerException naming the first ID it cannot find. getRoot and main both give the root
 * ConstraintLayout.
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

public final class ActivityStreetMapillaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageTraffic;

  @NonNull
  public final ConstraintLayout consStreet;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view at R.id.toolbar must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final WebView webViewMapillary;

  private ActivityStreetMapillaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageTraffic, @NonNull ConstraintLayout consStreet,
      @NonNull TextView countryName, @NonNull ConstraintLayout main,
      @NonNull CircularProgressIndicator progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelected, @NonNull WebView webViewMapillary) {
    this.rootView = rootView;
    this.ImageTraffic = ImageTraffic;
    this.consStreet = consStreet;
    this.countryName = countryName;
    this.main = main;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvSelected = tvSelected;
    this.webViewMapillary = webViewMapillary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetMapillaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetMapillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. A given parent only
    // shapes its layout params, and the view is added to that parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_street_mapillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetMapillaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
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

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root supplies main directly; it is not searched because findChildViewById looks only
      // at descendants of rootView.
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

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.webViewMapillary;
      WebView webViewMapillary = ViewBindings.findChildViewById(rootView, id);
      if (webViewMapillary == null) {
        break missingId;
      }

      // All seven child lookups have succeeded by this point, so every field is set from a
      // non-null view.
      return new ActivityStreetMapillaryBinding((ConstraintLayout) rootView, ImageTraffic,
          consStreet, countryName, main, progressBar, toolbar, tvSelected, webViewMapillary);
    }
    // Example: with tvSelected absent, id still equals R.id.tvSelected here and its resource name
    // is appended to the message, while the later webViewMapillary lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
