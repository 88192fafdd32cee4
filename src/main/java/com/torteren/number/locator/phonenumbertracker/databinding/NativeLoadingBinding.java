/*
 * Wraps the native_loading layout, whose root is a ShimmerFrameLayout holding one
 * MaterialCardView. Both inflate overloads end in bind, which looks up the card by id and either
 * returns a binding of typed, final references or throws an exception naming the absent view. Once
 * built, a binding stays tied to the one view tree it came from.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class NativeLoadingBinding implements ViewBinding {
  @NonNull
  private final com.facebook.shimmer.ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView nativeContainer1;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative;

  private NativeLoadingBinding(@NonNull com.facebook.shimmer.ShimmerFrameLayout rootView,
      @NonNull MaterialCardView nativeContainer1,
      @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.nativeContainer1 = nativeContainer1;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes have no container to
    // turn them into layout parameters, and the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while the
    // parent still supplies layout parameters. Attaching is then done by hand, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.native_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.native_container1;
      MaterialCardView nativeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      // If the root is not a ShimmerFrameLayout, this cast throws ClassCastException after the
      // card has been found.
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative = (com.facebook.shimmer.ShimmerFrameLayout) rootView;

      return new NativeLoadingBinding((com.facebook.shimmer.ShimmerFrameLayout) rootView, nativeContainer1, shimmerContainerNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
