package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Typed references to the views of R.layout.activity_splash: the animated splash texts and the
 * progress indicator. bind fills every field or throws, so none is ever null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView txt17;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull CircularProgressIndicator progress, @NonNull TextView textView15,
      @NonNull TextView textView54, @NonNull TextView txt17) {
    this.rootView = rootView;
    this.main = main;
    this.progress = progress;
    this.textView15 = textView15;
    this.textView54 = textView54;
    this.txt17 = txt17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.txt17;
      TextView txt17 = ViewBindings.findChildViewById(rootView, id);
      if (txt17 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, main, progress, textView15,
          textView54, txt17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
