/*
 * Gives typed, non-null handles to the views of the activity_time_zone layout: a list, a search
 * field, a toolbar, texts and a back image. inflate builds the tree and hands its root to bind.
 * bind takes the root as main and finds the other six views in a fixed order. The first missing
 * one aborts with an exception naming its ID, so a returned binding always has every field set.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityTimeZoneBinding implements ViewBinding {
  // region Fields
  private final @NonNull ConstraintLayout rootView;
  // endregion

  // region Public Fields
  public final @NonNull ConstraintLayout constraintLayout7;
  public final @NonNull ImageView ivBackArrow;
  public final @NonNull ConstraintLayout main;
  public final @NonNull RecyclerView recyler;
  public final @NonNull SearchView searchView;
  /**
   * This is the platform android.widget.Toolbar, not the AppCompat one. The view with this ID must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  public final @NonNull Toolbar toolbar;
  public final @NonNull TextView tvNoResults;
  public final @NonNull TextView tvTopLocation;
  // endregion

  // region Constructors
  private ActivityTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView ivBackArrow,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyler, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoResults, @NonNull TextView tvTopLocation) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.ivBackArrow = ivBackArrow;
    this.main = main;
    this.recyler = recyler;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvNoResults = tvNoResults;
    this.tvTopLocation = tvTopLocation;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
  // endregion

  // region Public Methods
  public static @NonNull ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, since attaching there would return the parent rather than the
    // root. addView below attaches instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityTimeZoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names the one that failed.
    int id;
    missingId: {
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      // The root itself, not a lookup, so main and rootView are the same object; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvTopLocation;
      TextView tvTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLocation == null) {
        break missingId;
      }

      return new ActivityTimeZoneBinding((ConstraintLayout) rootView, constraintLayout7, ivBackArrow,
          main, recyler, searchView, toolbar, tvNoResults, tvTopLocation);
    }
    // Example: if every view before searchView is found but searchView is not, the break leaves id
    // as R.id.searchView. toolbar, tvNoResults and tvTopLocation are never searched for, and the
    // message ends with package:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endregion
}
