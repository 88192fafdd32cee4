/*
 * Gives typed, non-null handles to the views of the activity_traffic layout: two images, a text, a
 * toolbar, an inner layout and four plain views. inflate builds the tree and passes its root to
 * bind. bind takes the root as main and finds the other nine views by ID in a fixed order. The
 * first absent one stops the process with an exception that names it, so a returned binding has
 * every field set.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityTrafficBinding implements ViewBinding {
  // region Fields
  private final @NonNull ConstraintLayout rootView;
  // endregion

  // region Public Fields
  public final @NonNull ImageView ImageTraffic;
  public final @NonNull ConstraintLayout constraintLayout4;
  public final @NonNull ImageView icTraffic;
  public final @NonNull ConstraintLayout main;
  public final @NonNull TextView textView;
  /**
   * The AppCompat Toolbar, unlike the platform Toolbar in the time zone binding; a view with this
   * ID of the other class throws ClassCastException in bind.
   */
  public final @NonNull Toolbar toolbar;
  /**
   * Typed as plain View, so any view class with these IDs is accepted without a cast error, and
   * callers get only View methods.
   */
  public final @NonNull View v1;
  public final @NonNull View v2;
  public final @NonNull View v3;
  public final @NonNull View v4;
  // endregion

  // region Constructors
  private ActivityTrafficBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ImageTraffic,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView icTraffic,
      @NonNull ConstraintLayout main, @NonNull TextView textView, @NonNull Toolbar toolbar,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.ImageTraffic = ImageTraffic;
    this.constraintLayout4 = constraintLayout4;
    this.icTraffic = icTraffic;
    this.main = main;
    this.textView = textView;
    this.toolbar = toolbar;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
  // endregion

  // region Public Methods
  public static @NonNull ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root rather than the parent; addView
    // below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityTrafficBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ImageTraffic;
      ImageView ImageTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ImageTraffic == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.ic_traffic;
      ImageView icTraffic = ViewBindings.findChildViewById(rootView, id);
      if (icTraffic == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast, so main equals rootView and a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      return new ActivityTrafficBinding((ConstraintLayout) rootView, ImageTraffic, constraintLayout4,
          icTraffic, main, textView, toolbar, v1, v2, v3, v4);
    }
    // Example: if ImageTraffic through toolbar are found but v1 is not, id stays R.id.v1, v2 to v4
    // are never looked up, and the message ends with package:id/v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endregion
}
