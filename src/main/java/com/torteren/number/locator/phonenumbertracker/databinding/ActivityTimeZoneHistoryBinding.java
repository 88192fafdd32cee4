/*
 * Wraps the activity_time_zone_history layout, whose only exposed view is its root. bind therefore
 * makes no ID lookups and cannot fail for a missing view; it only checks the root for null and
 * casts it. inflate builds the tree and passes the root to bind.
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

public final class ActivityTimeZoneHistoryBinding implements ViewBinding {
  // region Fields
  private final @NonNull ConstraintLayout rootView;
  // endregion

  // region Public Fields
  public final @NonNull ConstraintLayout main;
  // endregion

  // region Constructors
  private ActivityTimeZoneHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
  // endregion

  // region Public Methods
  public static @NonNull ActivityTimeZoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityTimeZoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the returned root is the layout's top view, not
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_zone_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityTimeZoneHistoryBinding bind(@NonNull View rootView) {
    // With no lookups nothing else touches rootView, and casting null succeeds in Java, so without
    // this check a null root would give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView end up as the same object; a root of another type throws
    // ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityTimeZoneHistoryBinding((ConstraintLayout) rootView, main);
  }
  // endregion
}
