/*
 * Binds the native_ad_small_admobe layout to a NativeAdView root. It uses the same nine child ids
 * and view types as the medium ad binding, so only the inflated layout resource differs. inflate
 * builds the tree and bind fills the final fields. Binding fails with a NullPointerException at
 * the first child id that is not present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class NativeAdSmallAdmobeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final LinearLayout buttonTextContainer;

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

  /**
   * Only bind calls this, after every child lookup succeeded, so no field is ever null.
   */
  private NativeAdSmallAdmobeBinding(@NonNull NativeAdView rootView, @NonNull Button btnCta,
      @NonNull LinearLayout buttonTextContainer, @NonNull ImageView ivIcon,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout secondaryContainer,
      @NonNull TextView textView5, @NonNull TextView tvBody, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.buttonTextContainer = buttonTextContainer;
    this.ivIcon = ivIcon;
    this.ratingBar = ratingBar;
    this.secondaryContainer = secondaryContainer;
    this.textView5 = textView5;
    this.tvBody = tvBody;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  /**
   * Returns the NativeAdView root itself rather than a plain View, matching the covariant override
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallAdmobeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the manual addView below. The inflater itself never attaches, and
   * a true flag with a null parent fails there.
   */
  @NonNull
  public static NativeAdSmallAdmobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_small_admobe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallAdmobeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each step reassigns id before searching, so at exit id is the first child in this order that
    // was not found. If every child is absent, btn_cta is the one named.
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

      // Requires a NativeAdView root. bind checks the children but not the root type, so a
      // different root fails here with ClassCastException.
      return new NativeAdSmallAdmobeBinding((NativeAdView) rootView, btnCta, buttonTextContainer,
          ivIcon, ratingBar, secondaryContainer, textView5, tvBody, tvPrimary, tvSecondary);
    }
    // The message pairs the fixed prefix with the resource name of the failing id, for example one
    // ending in id/tv_body when tv_body is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
