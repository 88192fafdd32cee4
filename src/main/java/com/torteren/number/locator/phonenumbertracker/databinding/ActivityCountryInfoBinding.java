/*
 * Binds the activity_country_info layout's root and five named children to typed fields. Each
 * inflate overload inflates the layout and hands it to bind. bind finds each child by id in a
 * fixed order and throws, naming the first absent id, unless all of them are present.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityCountryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final ImageView imageBack;

  /**
   * Filled with rootView itself rather than by an id lookup, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ActivityCountryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearch, @NonNull ImageView imageBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewCountry,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.imageBack = imageBack;
    this.main = main;
    this.recyclerViewCountry = recyclerViewCountry;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; if attachToParent is true, parent must be
    // non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_country_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast both for main and for the root field.
   */
  @NonNull
  public static ActivityCountryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardSearch;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Cast, not looked up, so a root of another type throws ClassCastException here rather than
      // being reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerViewCountry;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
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

      return new ActivityCountryInfoBinding((ConstraintLayout) rootView, cardSearch, imageBack,
          main, recyclerViewCountry, searchView, toolbar);
    }
    // For example, if toolbar is the only absent view, every earlier lookup passes, the break
    // leaves id at R.id.toolbar, and the message ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
