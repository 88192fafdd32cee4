/*
 * Binds the limit_dg layout: a ConstraintLayout root with a close image, a clickable-looking
 * container, a second image, a Lottie animation view and a text label. inflate always routes
 * through bind, which looks up these five children in a fixed order and stores them in final
 * fields through the private constructor. The first child that cannot be found stops binding and
 * raises a NullPointerException carrying that child's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class LimitDgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a ConstraintLayout. A child with this id of another view type makes the assignment in
   * bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ConstraintLayout go;

  @NonNull
  public final ImageView imageView4;

  /**
   * LottieAnimationView comes from the Lottie library. bind only finds it and does not start or
   * configure any animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final TextView textView3;

  private LimitDgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout go, @NonNull ImageView imageView4,
      @NonNull LottieAnimationView lottieAnimationView3, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.close = close;
    this.go = go;
    this.imageView4 = imageView4;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. attachToParent true adds the root afterwards, which
   * requires a non-null parent.
   */
  @NonNull
  public static LimitDgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitDgBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Five lookups in a row. If imageView4 is missing, the close and go views already found are
    // dropped and the message names imageView4. lottieAnimationView3 and textView3 are never
    // searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go;
      ConstraintLayout go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, which is separate from the go child of the
      // same type.
      return new LimitDgBinding((ConstraintLayout) rootView, close, go, imageView4,
          lottieAnimationView3, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
