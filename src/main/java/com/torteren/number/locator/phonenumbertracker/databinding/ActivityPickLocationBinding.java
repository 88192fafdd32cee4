/*
 * Binds the views of the activity_pick_location layout to typed fields in the same way: inflate
 * produces the root, and bind looks up each required child by ID in a fixed order. The binding is
 * built only when none is missing. The first absent view is named by resource in a
 * NullPointerException, and the root itself doubles as main and as the value getRoot returns.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Its public fields are final and set once, so they describe the tree as found when bind ran.
 */
public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView edtaddloc;

  @NonNull
  public final ImageView imageView5;

  /**
   * Same instance as the private root; bind assigns it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LottieAnimationView svaLocLottie;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after all lookups succeed.
   */
  private ActivityPickLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView edtaddloc, @NonNull ImageView imageView5, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView, @NonNull LottieAnimationView svaLocLottie,
      @NonNull TextView textView53, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.edtaddloc = edtaddloc;
    this.imageView5 = imageView5;
    this.main = main;
    this.materialCardView = materialCardView;
    this.svaLocLottie = svaLocLottie;
    this.textView53 = textView53;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflation
   * itself never attaches, so bind always gets the layout's root.
   */
  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in field order: if edtaddloc and toolbar were both absent, the
   * message would name edtaddloc, which is checked earlier.
   */
  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID so it can be reported below.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.edtaddloc;
      TextView edtaddloc = ViewBindings.findChildViewById(rootView, id);
      if (edtaddloc == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Casting the root here, between the imageView5 and materialCardView checks, cannot trigger
      // the missing-ID path. A root that is not a ConstraintLayout throws ClassCastException
      // instead, and only once the first five lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.svaLocLottie;
      LottieAnimationView svaLocLottie = ViewBindings.findChildViewById(rootView, id);
      if (svaLocLottie == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityPickLocationBinding((ConstraintLayout) rootView, add, constraintLayout,
          constraintLayout3, edtaddloc, imageView5, main, materialCardView, svaLocLottie,
          textView53, toolbar);
    }
    // Yields a name like com.torteren.number.locator.phonenumbertracker:id/toolbar, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding handed out has all fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
