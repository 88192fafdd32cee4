/*
 * Binds the views of the activity_new_weekly_premium layout to typed public fields, so callers
 * reach each view without looking it up themselves. An instance comes from one of the inflate
 * methods, which build the view tree and pass it to bind, or from bind called directly on a tree
 * that is already inflated. bind looks up each required child by id and stops at the first one
 * that is missing. The object holds only final references, so it keeps pointing at the same views
 * for its whole life and never searches the tree again.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Every field is final and non-null because bind builds an instance only after every lookup has
 * returned a view.
 */
public final class ActivityNewWeeklyPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final ImageView btnRestore;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consFeatures;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ConstraintLayout lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView premiumClose;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; it only stores references.
   */
  private ActivityNewWeeklyPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Policy, @NonNull ImageView btnRestore, @NonNull TextView cancelSub,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consFeatures,
      @NonNull ImageView imageView30, @NonNull ImageView img11, @NonNull ImageView img12,
      @NonNull ImageView img3, @NonNull ConstraintLayout lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull ImageView premiumClose,
      @NonNull CircularProgressIndicator progressBar, @NonNull ScrollView scrollView3,
      @NonNull TextView terms, @NonNull TextView text4, @NonNull TextView textView17,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull TextView tvDesp, @NonNull TextView tvExtra, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.btnRestore = btnRestore;
    this.cancelSub = cancelSub;
    this.cons = cons;
    this.consFeatures = consFeatures;
    this.imageView30 = imageView30;
    this.img11 = img11;
    this.img12 = img12;
    this.img3 = img3;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.premiumClose = premiumClose;
    this.progressBar = progressBar;
    this.scrollView3 = scrollView3;
    this.terms = terms;
    this.text4 = text4;
    this.textView17 = textView17;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.tvDesp = tvDesp;
    this.tvExtra = tvExtra;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, so this view and main are the same reference.
    return rootView;
  }

  @NonNull
  public static ActivityNewWeeklyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWeeklyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate would return the parent
    // instead of the new layout root, and bind needs the layout root. Passing parent still gives
    // the root layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_new_weekly_premium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWeeklyPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding the
    // failed view's id. A new lookup added without its own id assignment would report the previous
    // view's id instead.
    missingId: {
      id = R.id.Policy;
      // findChildViewById searches the descendants of rootView. If the view it finds is not a
      // TextView, the assignment throws ClassCastException before the null check runs.
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      ImageView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cancelSub;
      TextView cancelSub = ViewBindings.findChildViewById(rootView, id);
      if (cancelSub == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.consFeatures;
      ConstraintLayout consFeatures = ViewBindings.findChildViewById(rootView, id);
      if (consFeatures == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ConstraintLayout lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // main needs no lookup because it is rootView itself, cast directly. A root that is not a
      // ConstraintLayout fails here with ClassCastException, and id still holds
      // lottieAnimationView's id.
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

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tvDesp;
      TextView tvDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order; many neighbouring parameters share a type, so a swap would still compile
      // and silently bind the wrong view.
      return new ActivityNewWeeklyPremiumBinding((ConstraintLayout) rootView, Policy, btnRestore,
          cancelSub, cons, consFeatures, imageView30, img11, img12, img3, lottieAnimationView, main,
          premiumClose, progressBar, scrollView3, terms, text4, textView17, textView32, textView33,
          textView34, tvDesp, tvExtra, tvPrice, tvTitle, view5, view6);
    }
    // Example: if tvPrice is the first lookup to return null, id equals R.id.tvPrice, and
    // getResourceName gives its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming only the first missing view, because the lookups
    // after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
