/*
 * Binds the activity_near_by1 layout to four typed public references: an ImageView, the root as
 * main, a RecyclerView and a ScrollView. bind finds each view by id and throws a
 * NullPointerException naming the first one it cannot find; the inflate overloads inflate the
 * layout and then call bind.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityNearBy1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The root itself, taken by a cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  @NonNull
  public final ScrollView scrollView2;

  private ActivityNearBy1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerViewPlaces,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.main = main;
    this.recyclerViewPlaces = recyclerViewPlaces;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearBy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearBy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the next lines add the root to
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_near_by1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_back, then casts the root, then checks recycler_view_places and scrollView2; a
   * break leaves id at the failed lookup for the message below.
   */
  @NonNull
  public static ActivityNearBy1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.btn_back;
    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      break missingId;
    }

    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.recycler_view_places;
    RecyclerView recyclerViewPlaces = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewPlaces == null) {
      break missingId;
    }

    id = R.id.scrollView2;
    ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
    if (scrollView2 == null) {
      break missingId;
    }

    return new ActivityNearBy1Binding((ConstraintLayout) rootView, btnBack, main,
        recyclerViewPlaces, scrollView2);
    }
    // Reached only after a break; the id is shown as its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
