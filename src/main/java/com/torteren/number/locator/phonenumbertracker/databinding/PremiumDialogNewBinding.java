/*
 * Binds the premium_dialog_new layout: a ConstraintLayout root with a premium button, a
 * LinearLayout and three text views for discounted price, original price and size. Callers get an
 * instance from inflate, which builds the view tree, or from bind, when the view already exists.
 * Inflate always funnels into bind. Bind checks that every child is present before the final
 * fields are set, so callers can use them without null checks.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class PremiumDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetPremium;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSize;

  private PremiumDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetPremium, @NonNull LinearLayout linearLayout7,
      @NonNull TextView tvDiscountedPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnGetPremium = btnGetPremium;
    this.linearLayout7 = linearLayout7;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the dialog root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ConstraintLayout root itself; passing
    // true would return the parent and break the bind call below.
    View root = inflater.inflate(R.layout.premium_dialog_new, parent, false);
    // Attaching requires a non-null parent; a null parent with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumDialogNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes which id an error names: with btn_get_premium present but linearLayout7
      // and tv_size missing, only linearLayout7 is reported.
      id = R.id.btn_get_premium;
      AppCompatButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_discounted_price;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Succeeds only when the root really is a ConstraintLayout; otherwise the cast throws
      // ClassCastException instead of the missing-view error.
      return new PremiumDialogNewBinding((ConstraintLayout) rootView, btnGetPremium, linearLayout7,
          tvDiscountedPrice, tvOriginalPrice, tvSize);
    }
    // Each break lands here with id still set to the failed lookup, so its resource name
    // identifies the one child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
