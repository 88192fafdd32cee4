/*
 * Binds the saved locations list screen layout to typed fields: a Lottie animation view, two image
 * buttons, a RecyclerView, a toolbar and two text views. inflate builds the tree from the layout
 * and passes the root to bind. bind looks up each view by id in turn and throws a
 * NullPointerException naming the first id it cannot find. The root itself is cast to
 * ConstraintLayout and serves as both rootView and main.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySavedLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView, so the view with this id in the layout must be of that class, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView addLoc;

  @NonNull
  public final ImageView deleteAll;

  /**
   * The root view, not a child: bind assigns it by casting rootView, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerSaved;

  @NonNull
  public final ImageView saveback;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView txtEmpty;

  private ActivitySavedLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addLoc, @NonNull ImageView deleteAll,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerSaved,
      @NonNull ImageView saveback, @NonNull TextView textView10, @NonNull Toolbar toolbarMain,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.addLoc = addLoc;
    this.deleteAll = deleteAll;
    this.main = main;
    this.recyclerSaved = recyclerSaved;
    this.saveback = saveback;
    this.textView10 = textView10;
    this.toolbarMain = toolbarMain;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; addView below attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in order: addLoc, deleteAll, recyclerSaved, saveback, textView10,
    // toolbarMain, txtEmpty. If only txtEmpty is missing, all six before it succeed and the error
    // names txtEmpty.
    missingId: {
      id = R.id.addLoc;
      LottieAnimationView addLoc = ViewBindings.findChildViewById(rootView, id);
      if (addLoc == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here; this happens only after addLoc
      // and deleteAll have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerSaved;
      RecyclerView recyclerSaved = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSaved == null) {
        break missingId;
      }

      id = R.id.saveback;
      ImageView saveback = ViewBindings.findChildViewById(rootView, id);
      if (saveback == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor never receives a null view.
      return new ActivitySavedLocationBinding((ConstraintLayout) rootView, addLoc, deleteAll, main,
          recyclerSaved, saveback, textView10, toolbarMain, txtEmpty);
    }
    // Looks up the resource name of the id the failed check left behind, and puts it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
