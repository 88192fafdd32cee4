/*
 * Connects the activity_premium_yearly layout to final typed fields. inflate creates the view tree
 * and calls bind, and bind can also be called on a tree inflated elsewhere. bind fetches eleven
 * children by id in the same order the fields are declared, casts the root itself for main, and
 * passes the results to the private constructor. A failed lookup breaks to a single throw that
 * reports which resource was missing.
 */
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

import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Typed references to the views of R.layout.activity_premium_yearly: the plan cards with their
 * prices, the subscribe button, the links and the close button. bind fills every field or throws,
 * so none is ever null.
 */
public final class ActivityPremiumYearlyBinding implements ViewBinding {
  /**
   * The root view received by bind, returned as it is from getRoot and the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final TextView cancelSub;

  /**
   * cardMonthly and cardYearly are both bound as ConstraintLayout; a view of another class under
   * either id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardYearly;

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
  public final TextView terms;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  /**
   * Many parameters share a type, so swapping two of them in bind's return call would still
   * compile; the argument order there must match this list.
   */
  private ActivityPremiumYearlyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Policy,
      @NonNull TextView cancelSub, @NonNull ConstraintLayout cardMonthly,
      @NonNull ConstraintLayout cardYearly, @NonNull ConstraintLayout lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull ImageView premiumClose, @NonNull TextView terms,
      @NonNull TextView textView17, @NonNull TextView tvMonthly, @NonNull TextView tvWeekly,
      @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.cancelSub = cancelSub;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.premiumClose = premiumClose;
    this.terms = terms;
    this.textView17 = textView17;
    this.tvMonthly = tvMonthly;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Call with a parent and attachToParent false to get layout params without adding the root; with
   * true the root is also added to parent.
   */
  @NonNull
  public static ActivityPremiumYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_premium_yearly, parent, false);
    // Attaching before bind means a failed lookup throws after the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; for another root class, ClassCastException surfaces only
   * after the first five lookups succeed, since the cast sits after lottieAnimationView.
   */
  @NonNull
  public static ActivityPremiumYearlyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    // Every check breaks to the throw after this block, so only a complete set of views reaches
    // the return at its end.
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

      id = R.id.cardMonthly;
      // The cast to ConstraintLayout comes from the inferred generic return, so a mismatched view
      // fails at this assignment instead of later, when it is used.
      ConstraintLayout cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.cardYearly;
      ConstraintLayout cardYearly = ViewBindings.findChildViewById(rootView, id);
      if (cardYearly == null) {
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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Arguments appear in constructor order, with main between lottieAnimationView and
      // premiumClose.
      return new ActivityPremiumYearlyBinding((ConstraintLayout) rootView, Policy, cancelSub,
          cardMonthly, cardYearly, lottieAnimationView, main, premiumClose, terms, textView17,
          tvMonthly, tvWeekly, tvYearly);
    }
    // id names the last lookup tried; for example, with both cards present but tvWeekly missing,
    // the message ends in id/tvWeekly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
