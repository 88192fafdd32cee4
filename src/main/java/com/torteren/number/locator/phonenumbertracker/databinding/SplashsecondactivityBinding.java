/*
 * Binds the splashsecondactivity layout, whose root is a ConstraintLayout that has no separately
 * looked-up children. The main field refers to that same root view.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.locator.phonenumbertracker.R;

public final class SplashsecondactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private SplashsecondactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashsecondactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashsecondactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attach is false; attaching with true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.splashsecondactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashsecondactivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only input rejected by a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same object; the cast throws ClassCastException if the root is not
    // a ConstraintLayout.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new SplashsecondactivityBinding((ConstraintLayout) rootView, main);
  }
}
