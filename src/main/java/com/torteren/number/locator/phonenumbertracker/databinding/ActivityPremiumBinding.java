/*
 * Gives typed references to the views of the activity_premium layout, so calling code can use them
 * without looking up ids. Both inflate overloads inflate the layout and then hand its root to
 * bind, and a caller can also pass an already inflated root to bind directly. bind looks up
 * thirty-two child views in a fixed order and reports only the first one that is absent. It takes
 * one more reference, main, from the root itself. Once built, the object only holds these
 * references and returns the root through getRoot.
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
 * All thirty-three public fields are final and non-null once construction succeeds. A binding
 * never refreshes, so a newly inflated tree needs a new binding from bind or inflate.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It holds the same object as main, since bind casts both from
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared in the same order that bind looks the views up. When several views are
   * absent, only the earliest in this order shows up in the error.
   */
  @NonNull
  public final TextView Policy;

  @NonNull
  public final ImageView btnRestore;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardWeekly;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consSubscribe;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout imageView30;

  @NonNull
  public final ImageView imgMonthly;

  @NonNull
  public final ImageView imgWeek;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  /**
   * Filled by casting the root, not by an id lookup, so it is always identical to the value
   * getRoot returns.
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
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeakly;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Takes the root plus thirty-three views. Only bind calls it, after every lookup has succeeded,
   * so the assignments below need no null checks. Its parameter order must match the argument list
   * in the return statement of bind.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Policy,
      @NonNull ImageView btnRestore, @NonNull TextView cancelSub,
      @NonNull ConstraintLayout cardMonthly, @NonNull ConstraintLayout cardWeekly,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consSubscribe,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout imageView30,
      @NonNull ImageView imgMonthly, @NonNull ImageView imgWeek, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull ConstraintLayout main,
      @NonNull ImageView premiumClose, @NonNull TextView terms, @NonNull TextView textView17,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView4,
      @NonNull TextView textView40, @NonNull TextView textView42, @NonNull TextView textView47,
      @NonNull TextView textView6, @NonNull TextView tvExtra, @NonNull TextView tvMonthly,
      @NonNull TextView tvTitle, @NonNull TextView tvWeakly, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.Policy = Policy;
    this.btnRestore = btnRestore;
    this.cancelSub = cancelSub;
    this.cardMonthly = cardMonthly;
    this.cardWeekly = cardWeekly;
    this.cons = cons;
    this.consSubscribe = consSubscribe;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView30 = imageView30;
    this.imgMonthly = imgMonthly;
    this.imgWeek = imgWeek;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.main = main;
    this.premiumClose = premiumClose;
    this.terms = terms;
    this.textView17 = textView17;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView4 = textView4;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView47 = textView47;
    this.textView6 = textView6;
    this.tvExtra = tvExtra;
    this.tvMonthly = tvMonthly;
    this.tvTitle = tvTitle;
    this.tvWeakly = tvWeakly;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent, because addView is then called on it. With
   * null and true, this throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root and not the parent, and bind
    // requires that root. The parent still supplies layout params, and attaching happens as a
    // separate step.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a fully filled binding. Otherwise it throws NullPointerException for the first
   * absent id, or ClassCastException when the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before every lookup, the value left after a break names the failed view.
    // Example: if Policy is found but btnRestore is not, id stays R.id.btnRestore and the
    // remaining thirty lookups never run.
    missingId: {
      id = R.id.Policy;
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

      id = R.id.cardMonthly;
      ConstraintLayout cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.cardWeekly;
      ConstraintLayout cardWeekly = ViewBindings.findChildViewById(rootView, id);
      if (cardWeekly == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.consSubscribe;
      ConstraintLayout consSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (consSubscribe == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ConstraintLayout imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imgMonthly;
      ImageView imgMonthly = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthly == null) {
        break missingId;
      }

      id = R.id.imgWeek;
      ImageView imgWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgWeek == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      // Sits between the sixteenth and seventeenth lookups, so the order decides which error wins.
      // A root of the wrong type with Policy absent still gets the missing-view message. If all
      // sixteen earlier views exist, it fails here with ClassCastException.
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

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeakly;
      TextView tvWeakly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakly == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every id checked in this block resolved under
      // the root.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as main, along with every view found
      // above.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, Policy, btnRestore, cancelSub,
          cardMonthly, cardWeekly, cons, consSubscribe, constraintLayout13, constraintLayout5,
          constraintLayout6, imageView30, imgMonthly, imgWeek, ivOne, ivThree, ivTwo, main,
          premiumClose, terms, textView17, textView34, textView36, textView4, textView40, textView42,
          textView47, textView6, tvExtra, tvMonthly, tvTitle, tvWeakly, view5, view6);
    }
    // Converts the numeric id into its package:type/name resource name. For the btnRestore case
    // above, the message therefore ends in id/btnRestore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so bind declares no throws clause
    // and the failure reaches callers as a runtime exception unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
