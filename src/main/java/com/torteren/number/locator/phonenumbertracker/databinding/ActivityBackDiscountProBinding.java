/*
 * Wraps the view tree of the activity_back_discount_pro layout and gives callers typed, final
 * references to its required child views, so they need no repeated lookups. The inflate overloads
 * build the tree from the layout and hand its root to bind. bind fetches each child by resource id
 * in a fixed order and builds the immutable instance only when every lookup succeeds. The first id
 * that finds no view ends the lookups, and bind throws a NullPointerException that names that id's
 * resource. The root must be a ConstraintLayout, and getRoot and the main field both return that
 * same root object.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityBackDiscountProBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object in for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final TextView btnSubScribe;

  @NonNull
  public final TextView cancelSub;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consCards;

  @NonNull
  public final ConstraintLayout consTimmer;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout counterCard;

  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationView4;

  @NonNull
  public final LottieAnimationView lottieAnimationView5;

  /**
   * Not a child lookup: bind takes this from rootView itself, so main and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final LinearLayout minutesContainer;

  @NonNull
  public final ImageView premiumClose;

  @NonNull
  public final LinearLayout secondsContainer;

  @NonNull
  public final TextView space1;

  @NonNull
  public final TextView space2;

  @NonNull
  public final TextView space3;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvDaysLabel;

  @NonNull
  public final TextView tvDesp;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvHoursLabel;

  @NonNull
  public final TextView tvMintes;

  @NonNull
  public final TextView tvMinutesLabel;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvValidation;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final View view12;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ActivityBackDiscountProBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Policy, @NonNull TextView btnSubScribe, @NonNull TextView cancelSub,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consCards,
      @NonNull ConstraintLayout consTimmer, @NonNull ConstraintLayout constraintLayout18,
      @NonNull ConstraintLayout counterCard, @NonNull LinearLayout daysContainer,
      @NonNull Guideline guideline18, @NonNull LinearLayout hoursContainer,
      @NonNull LottieAnimationView lottieAnimationView4,
      @NonNull LottieAnimationView lottieAnimationView5, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView6, @NonNull LinearLayout minutesContainer,
      @NonNull ImageView premiumClose, @NonNull LinearLayout secondsContainer,
      @NonNull TextView space1, @NonNull TextView space2, @NonNull TextView space3,
      @NonNull TextView terms, @NonNull TextView tv1, @NonNull TextView tvActualPrice,
      @NonNull TextView tvDaysLabel, @NonNull TextView tvDesp, @NonNull TextView tvDiscountedPrice,
      @NonNull TextView tvHours, @NonNull TextView tvHoursLabel, @NonNull TextView tvMintes,
      @NonNull TextView tvMinutesLabel, @NonNull TextView tvSeconds, @NonNull TextView tvValidation,
      @NonNull TextView txtHeader, @NonNull View view12, @NonNull View view5, @NonNull View view6) {
    // Plain assignments with no further checks, so the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.Policy = Policy;
    this.btnSubScribe = btnSubScribe;
    this.cancelSub = cancelSub;
    this.cons = cons;
    this.consCards = consCards;
    this.consTimmer = consTimmer;
    this.constraintLayout18 = constraintLayout18;
    this.counterCard = counterCard;
    this.daysContainer = daysContainer;
    this.guideline18 = guideline18;
    this.hoursContainer = hoursContainer;
    this.lottieAnimationView4 = lottieAnimationView4;
    this.lottieAnimationView5 = lottieAnimationView5;
    this.main = main;
    this.materialCardView6 = materialCardView6;
    this.minutesContainer = minutesContainer;
    this.premiumClose = premiumClose;
    this.secondsContainer = secondsContainer;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.terms = terms;
    this.tv1 = tv1;
    this.tvActualPrice = tvActualPrice;
    this.tvDaysLabel = tvDaysLabel;
    this.tvDesp = tvDesp;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvHours = tvHours;
    this.tvHoursLabel = tvHoursLabel;
    this.tvMintes = tvMintes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvSeconds = tvSeconds;
    this.tvValidation = tvValidation;
    this.txtHeader = txtHeader;
    this.view12 = view12;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view an activity passes to setContentView; it is the same object as main.
    return rootView;
  }

  @NonNull
  public static ActivityBackDiscountProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackDiscountProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent is
    // used only to build the root's layout params from its layout_ attributes. Attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_back_discount_pro, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every binding built from this layout goes through the
    // same required-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityBackDiscountProBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails it still holds that id, which
    // the error message after the block uses.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the exception below only when some view is missing.
    missingId: {
      id = R.id.Policy;
      // Looks up the view with this id beneath rootView and returns null when no such view exists,
      // which the check below turns into a jump out of the block.
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so only the first missing id is reported. For example, if
      // the layout had no view with id tvDesp, every lookup through tvDaysLabel succeeds, id is
      // set to R.id.tvDesp, and the break skips all later lookups.
      if (Policy == null) {
        break missingId;
      }

      id = R.id.btnSubScribe;
      TextView btnSubScribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubScribe == null) {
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

      id = R.id.consCards;
      ConstraintLayout consCards = ViewBindings.findChildViewById(rootView, id);
      if (consCards == null) {
        break missingId;
      }

      id = R.id.consTimmer;
      ConstraintLayout consTimmer = ViewBindings.findChildViewById(rootView, id);
      if (consTimmer == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.counterCard;
      ConstraintLayout counterCard = ViewBindings.findChildViewById(rootView, id);
      if (counterCard == null) {
        break missingId;
      }

      id = R.id.daysContainer;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.guideline18;
      // The result is stored as a Guideline, so the view with this id in the layout must be of
      // that type for the assignment to hold.
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.hoursContainer;
      LinearLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView4;
      // Both animation views are required; a layout lacking either fails here instead of at
      // playback.
      LottieAnimationView lottieAnimationView4 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView4 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView5;
      LottieAnimationView lottieAnimationView5 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView5 == null) {
        break missingId;
      }

      // Casts instead of looking up, because the layout's root is itself the main view. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.minutesContainer;
      LinearLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.premiumClose;
      ImageView premiumClose = ViewBindings.findChildViewById(rootView, id);
      if (premiumClose == null) {
        break missingId;
      }

      id = R.id.secondsContainer;
      LinearLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.space1;
      TextView space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      TextView space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      TextView space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvActualPrice;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tvDaysLabel;
      TextView tvDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLabel == null) {
        break missingId;
      }

      id = R.id.tvDesp;
      TextView tvDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvDesp == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPrice;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHoursLabel;
      TextView tvHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursLabel == null) {
        break missingId;
      }

      id = R.id.tvMintes;
      TextView tvMintes = ViewBindings.findChildViewById(rootView, id);
      if (tvMintes == null) {
        break missingId;
      }

      id = R.id.tvMinutesLabel;
      TextView tvMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLabel == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view12;
      // The three view fields are typed only as View, so the layout may use any view class for
      // these ids.
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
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

      // Reached only when all lookups returned non-null views, which is what makes the
      // constructor's @NonNull parameters hold.
      return new ActivityBackDiscountProBinding((ConstraintLayout) rootView, Policy, btnSubScribe,
          cancelSub, cons, consCards, consTimmer, constraintLayout18, counterCard, daysContainer,
          guideline18, hoursContainer, lottieAnimationView4, lottieAnimationView5, main,
          materialCardView6, minutesContainer, premiumClose, secondsContainer, space1, space2,
          space3, terms, tv1, tvActualPrice, tvDaysLabel, tvDesp, tvDiscountedPrice, tvHours,
          tvHoursLabel, tvMintes, tvMinutesLabel, tvSeconds, tvValidation, txtHeader, view12, view5,
          view6);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the first missing view's name, so a layout that lacks a required id shows up
    // when the screen is bound and not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
