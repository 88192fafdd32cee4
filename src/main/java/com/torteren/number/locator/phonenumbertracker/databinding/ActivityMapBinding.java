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

/**
 * Typed references to the views of R.layout.activity_map: the back button, the loading animation
 * over the map and the action text. bind fills every field or throws, so none is ever null.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackPl;

  @NonNull
  public final LottieAnimationView lottieMap;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView13;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBackPl,
      @NonNull LottieAnimationView lottieMap, @NonNull ConstraintLayout main,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnBackPl = btnBackPl;
    this.lottieMap = lottieMap;
    this.main = main;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back_pl;
      ImageView btnBackPl = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPl == null) {
        break missingId;
      }

      id = R.id.lottieMap;
      LottieAnimationView lottieMap = ViewBindings.findChildViewById(rootView, id);
      if (lottieMap == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, btnBackPl, lottieMap, main,
          textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
