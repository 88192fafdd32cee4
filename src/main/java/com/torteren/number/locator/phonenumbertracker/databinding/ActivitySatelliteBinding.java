/*
 * Binds the satellite screen layout, whose root must be a ConstraintLayout, to typed fields for
 * its image and toolbar. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the two views by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySatelliteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageSatellite;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySatelliteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageSatellite, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    // The field name keeps its capital letter because it mirrors the layout id ImageSatellite.
    this.ImageSatellite = ImageSatellite;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySatelliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatelliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a non-null parent only supplies layout params,
    // and the root is attached by addView below.
    View root = inflater.inflate(R.layout.activity_satellite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatelliteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names ImageSatellite.
      id = R.id.ImageSatellite;
      ImageView ImageSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ImageSatellite == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a lookup, so it cannot be missing but
      // throws ClassCastException for any other root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySatelliteBinding((ConstraintLayout) rootView, ImageSatellite, main,
          toolbar);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
