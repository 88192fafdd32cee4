/*
 * Binds the small_native_ad_layout, whose root is a Google Mobile Ads NativeAdView holding ten
 * required children: a call-to-action button, two LinearLayout containers, a CardView, an icon
 * image, a rating bar and four text views. The two inflate methods build the tree and hand the
 * root to bind. Bind can also be called directly on an existing view. Bind looks up all ten
 * children under the root and stores them, with the root, in final fields through the private
 * constructor. If any child is absent, no binding is created.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class SmallNativeAdLayoutBinding implements ViewBinding {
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

  private SmallNativeAdLayoutBinding(@NonNull NativeAdView rootView, @NonNull Button btnCta,
      @NonNull LinearLayout buttonTextContainer, @NonNull CardView cardImg,
      @NonNull ImageView ivIcon, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout secondaryContainer, @NonNull TextView textView5,
      @NonNull TextView tvBody, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.buttonTextContainer = buttonTextContainer;
    this.cardImg = cardImg;
    this.ivIcon = ivIcon;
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
  public static SmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the NativeAdView root is returned detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the NativeAdView root itself; with true the inflater
    // would return the parent, which bind would then search and cast wrongly.
    View root = inflater.inflate(R.layout.small_native_ad_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Ten lookups run in field order; if cardImg is the first absent view, btn_cta and
    // button_text_container are found first, the third lookup fails, and the seven after it are
    // skipped.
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

      // Succeeds only when the layout's root is a NativeAdView; any other root throws
      // ClassCastException at this cast.
      return new SmallNativeAdLayoutBinding((NativeAdView) rootView, btnCta, buttonTextContainer,
          cardImg, ivIcon, ratingBar, secondaryContainer, textView5, tvBody, tvPrimary,
          tvSecondary);
    }
    // Any of the ten breaks jumps here with id left at the failed lookup, so the exception names
    // exactly one child, the first missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
