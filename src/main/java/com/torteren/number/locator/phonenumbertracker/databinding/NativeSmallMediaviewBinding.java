/*
 * Binds the native_small_mediaview layout, whose root is a NativeAdView, to nine typed child
 * views. The fields and lookup order match the two other native ad bindings; only the layout
 * resource differs. The inflate overloads produce the view tree and pass its root to bind. bind
 * checks each required id in turn and throws on the first one it cannot find, so a binding that is
 * returned always has every field set. Instances can be made only through bind, since the
 * constructor is private.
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

public final class NativeSmallMediaviewBinding implements ViewBinding {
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

  private NativeSmallMediaviewBinding(@NonNull NativeAdView rootView, @NonNull Button btnCtaAd,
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
  public static NativeSmallMediaviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the caller
    // owns placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSmallMediaviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the small-media layout's own root, which
    // bind needs, rather than the parent. Adding to the parent is done here instead, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.native_small_mediaview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSmallMediaviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // id is reassigned just before every lookup, and any null result exits the block to the error
    // path below. For example, if secondary_container is missing, four lookups succeed, id ends on
    // R.id.secondary_container, and the exception names it. The views listed after it are never
    // looked up.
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

      // Only reached when all nine children exist. The cast assumes the layout root is a
      // NativeAdView and throws ClassCastException if it is another type.
      return new NativeSmallMediaviewBinding((NativeAdView) rootView, btnCtaAd, buttonTextContainer,
          mediaView, ratingBar, secondaryContainer, textView5, tvBody, tvPrimary, tvSecondary);
    }
    // Resolves the id to its package:type/entry name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
