/*
 * Binds the disclaimer_bg layout, a ConstraintLayout root holding seven text views and two image
 * views, to typed fields. Both inflate overloads route through bind, so every instance comes from
 * a bind that found all nine children. The first absent id in lookup order ends the search with a
 * NullPointerException.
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

public final class DisclaimerBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnNo;

  /**
   * Typed as ImageView, so the view with this id in the layout must be an ImageView or a subclass;
   * otherwise the assignment of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  private DisclaimerBgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnNo, @NonNull ImageView lottieAnimationView, @NonNull TextView t2,
      @NonNull TextView textView9, @NonNull ImageView title, @NonNull TextView txt10,
      @NonNull TextView txt8, @NonNull TextView txt9) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNo = btnNo;
    this.lottieAnimationView = lottieAnimationView;
    this.t2 = t2;
    this.textView9 = textView9;
    this.title = title;
    this.txt10 = txt10;
    this.txt8 = txt8;
    this.txt9 = txt9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when requested, so bind always receives the
    // ConstraintLayout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.disclaimer_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBgBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the nine lookups top to bottom. Leaving it by a break, with id still set to
    // the failing lookup, is the only path to the exception below.
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DisclaimerBgBinding((ConstraintLayout) rootView, btnAgree, btnNo,
          lottieAnimationView, t2, textView9, title, txt10, txt8, txt9);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
