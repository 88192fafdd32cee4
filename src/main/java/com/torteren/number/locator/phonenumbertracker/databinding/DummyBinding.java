/*
 * Wraps the dummy layout's ConstraintLayout root without looking up any child views, so getRoot is
 * the only view it exposes.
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

public final class DummyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DummyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout would succeed and yield a binding with a null root, so this
    // explicit check is what turns a null argument into an immediate exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DummyBinding((ConstraintLayout) rootView);
  }
}
