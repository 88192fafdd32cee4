/*
 * Binds the activity_seven_wonder layout to typed fields for an image, a circular progress
 * indicator, a list and a toolbar. inflate builds the tree from the layout resource and passes it
 * to bind. bind checks four child ids in a fixed order and takes the root itself as main. It then
 * either constructs the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySevenWonderBinding implements ViewBinding {
  /**
   * This is the same instance as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageTraffic;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvWonders;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySevenWonderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageTraffic, @NonNull ConstraintLayout main,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rvWonders,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ImageTraffic = ImageTraffic;
    this.main = main;
    this.progressBar = progressBar;
    this.rvWonders = rvWonders;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySevenWonderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySevenWonderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the addView below does the attaching. So attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_seven_wonder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySevenWonderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // ImageTraffic is checked first, so when it is absent the error names it even if the later
      // views are missing too.
      id = R.id.ImageTraffic;
      ImageView ImageTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ImageTraffic == null) {
        break missingId;
      }

      // The root is cast after ImageTraffic is found and before progressBar is searched; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_wonders;
      RecyclerView rvWonders = ViewBindings.findChildViewById(rootView, id);
      if (rvWonders == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and main both receive the same ConstraintLayout instance.
      return new ActivitySevenWonderBinding((ConstraintLayout) rootView, ImageTraffic, main,
          progressBar, rvWonders, toolbar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // rv_wonders is the first missing view, the message ends in id/rv_wonders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
