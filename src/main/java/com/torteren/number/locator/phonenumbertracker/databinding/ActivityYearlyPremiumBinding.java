package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Typed references to the views of R.layout.activity_yearly_premium: the subscribe button, the
 * price texts, the links and the close button. bind fills every field or throws, so none is ever
 * null.
 */
public final class ActivityYearlyPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final ConstraintLayout lottieAnimationView;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView premiumClose;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvPrice;

  private ActivityYearlyPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Policy,
      @NonNull TextView cancelSub, @NonNull ConstraintLayout lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull ImageView premiumClose,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView terms,
      @NonNull TextView tvDesp, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.cancelSub = cancelSub;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.premiumClose = premiumClose;
    this.progressBar = progressBar;
    this.terms = terms;
    this.tvDesp = tvDesp;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearlyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_yearly_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearlyPremiumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.Policy;
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.cancelSub;
      TextView cancelSub = ViewBindings.findChildViewById(rootView, id);
      if (cancelSub == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ConstraintLayout lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.premiumClose;
      ImageView premiumClose = ViewBindings.findChildViewById(rootView, id);
      if (premiumClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvDesp;
      TextView tvDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ActivityYearlyPremiumBinding((ConstraintLayout) rootView, Policy, cancelSub,
          lottieAnimationView, main, premiumClose, progressBar, terms, tvDesp, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
