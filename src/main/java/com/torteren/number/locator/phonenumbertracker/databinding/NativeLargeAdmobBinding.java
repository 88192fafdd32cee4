/*
 * Binds the native_large_admob layout: a NativeAdView root holding a button, containers, an image
 * card, an icon, a MediaView, a rating bar and four text views. It covers the same children as the
 * small and medium ad bindings plus cardImg and mediaView, for eleven lookups in all. inflate
 * passes the tree to bind, bind fills the final fields, and the first missing child raises a
 * NullPointerException with its resource name. No ad content is set on any view here.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class NativeLargeAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final LinearLayout buttonTextContainer;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * MediaView is the Google Mobile Ads view type. bind only locates it by id and does not attach
   * it to the NativeAdView.
   */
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

  /**
   * Private and reached only from bind after all eleven children are found, so every public field
   * is non-null.
   */
  private NativeLargeAdmobBinding(@NonNull NativeAdView rootView, @NonNull Button btnCta,
      @NonNull LinearLayout buttonTextContainer, @NonNull CardView cardImg,
      @NonNull ImageView ivIcon, @NonNull MediaView mediaView, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout secondaryContainer, @NonNull TextView textView5,
      @NonNull TextView tvBody, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.buttonTextContainer = buttonTextContainer;
    this.cardImg = cardImg;
    this.ivIcon = ivIcon;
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
  public static NativeLargeAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true the root is added by hand,
   * which needs a non-null parent.
   */
  @NonNull
  public static NativeLargeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_large_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeAdmobBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Eleven lookups in fixed order. If mediaView is the only missing child, the five views found
    // before it are discarded and the message names mediaView.
    missingId: {
      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.button_text_container;
      LinearLayout buttonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextContainer == null) {
        break missingId;
      }

      // Found as a CardView, so a child with this id of another type fails with ClassCastException
      // at this assignment, not with the missing-view message.
      id = R.id.cardImg;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Searched after iv_icon and before rating_bar, which decides which id is reported when
      // several children are absent.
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

      // The root cast happens only after every child lookup succeeded, so a wrong root type shows
      // up as ClassCastException here.
      return new NativeLargeAdmobBinding((NativeAdView) rootView, btnCta, buttonTextContainer,
          cardImg, ivIcon, mediaView, ratingBar, secondaryContainer, textView5, tvBody, tvPrimary,
          tvSecondary);
    }
    // Reached only through a break, and id then holds the last id assigned before that break,
    // which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
