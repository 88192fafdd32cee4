/*
 * Binds the native_media_ad layout, whose root is a NativeAdView from Google Mobile Ads, to nine
 * typed child views. Both inflate overloads hand the inflated root to bind. bind resolves the
 * children one id at a time in a fixed order and builds the binding only when all nine are found.
 * Otherwise it throws an exception carrying the resource name of the first missing id. The fields
 * are final, so each binding stays tied to the view tree it was built from.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class NativeMediaAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnCtaAd;

  @NonNull
  public final LinearLayout buttonTextContainer;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private NativeMediaAdBinding(@NonNull NativeAdView rootView, @NonNull Button btnCtaAd,
      @NonNull LinearLayout buttonTextContainer, @NonNull MediaView mediaView,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout secondaryContainer,
      @NonNull TextView textView5, @NonNull TextView tvBody, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnCtaAd = btnCtaAd;
    this.buttonTextContainer = buttonTextContainer;
    this.mediaView = mediaView;
    this.ratingBar = ratingBar;
    this.secondaryContainer = secondaryContainer;
    this.textView5 = textView5;
    this.tvBody = tvBody;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediaAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the ad layout's root rather than
    // the parent. The parent is still passed so it can supply layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.native_media_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediaAdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each lookup sets id before searching, and a null result leaves this block early, so the code
    // after it runs only on failure. For example, if tv_body is absent, the first six lookups
    // succeed, id stays R.id.tv_body, and the message names that entry. Views after the first
    // missing one are never checked.
    missingId: {
      id = R.id.btn_cta_ad;
      Button btnCtaAd = ViewBindings.findChildViewById(rootView, id);
      if (btnCtaAd == null) {
        break missingId;
      }

      id = R.id.button_text_container;
      LinearLayout buttonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextContainer == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary_container;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The cast then requires the root itself to
      // be a NativeAdView and throws ClassCastException otherwise.
      return new NativeMediaAdBinding((NativeAdView) rootView, btnCtaAd, buttonTextContainer,
          mediaView, ratingBar, secondaryContainer, textView5, tvBody, tvPrimary, tvSecondary);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
