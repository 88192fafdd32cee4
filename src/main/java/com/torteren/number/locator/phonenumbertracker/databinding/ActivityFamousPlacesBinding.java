/*
 * Binds the activity_famous_places layout: inflate builds the tree and passes its root to bind.
 * bind looks up the back button image, the RecyclerView and the LinearLayout by id under a
 * ConstraintLayout root, and throws a NullPointerException naming the first absent id.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityFamousPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView famPlacesrecyclerView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout tb;

  private ActivityFamousPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView famPlacesrecyclerView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout tb) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.famPlacesrecyclerView = famPlacesrecyclerView;
    this.main = main;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout root; addView attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_famous_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousPlacesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups go in the order btn_back, famPlacesrecyclerView, tb; if the first two were both
    // missing, only btn_back would be named.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.famPlacesrecyclerView;
      RecyclerView famPlacesrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (famPlacesrecyclerView == null) {
        break missingId;
      }

      // The root serves as main without any lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tb;
      LinearLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // rootView fills both the root and main slots, so getRoot() and main are the same view.
      return new ActivityFamousPlacesBinding((ConstraintLayout) rootView, btnBack,
          famPlacesrecyclerView, main, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
