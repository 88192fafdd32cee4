/*
 * Binds the save location screen layout to typed fields: two nested ConstraintLayouts, two cards,
 * several text and image views, and a toolbar. The inflate overloads build the tree and pass its
 * root to bind. bind resolves eleven ids in a fixed order, then casts the root to ConstraintLayout
 * for main. The private constructor receives only views that were all found. A single absent id
 * makes bind throw a NullPointerException with that id's resource name, and no binding is created.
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

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Each public field is final and non-null once built, because only bind calls the constructor,
 * after every lookup has succeeded.
 */
public final class ActivitySaveLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Found by id under the root, so it is a different view from main, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as TextView, so any TextView subclass in the layout under this id, such as an EditText,
   * still binds; a view of an unrelated class fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView edtaddlat;

  @NonNull
  public final TextView edtaddloc;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and only fed by bind; the arguments line up with the fields one for one.
   */
  private ActivitySaveLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView edtaddlat,
      @NonNull TextView edtaddloc, @NonNull ImageView history, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout main, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView2, @NonNull TextView textView53,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.edtaddlat = edtaddlat;
    this.edtaddloc = edtaddloc;
    this.history = history;
    this.imageView5 = imageView5;
    this.main = main;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.textView53 = textView53;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root, for example
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing a parent with attachToParent false only sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_save_location, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The views are checked in declaration order: add first and toolbar last. If edtaddlat and
    // history are both missing, the message names edtaddlat, because the break at the first null
    // skips every later check.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.edtaddlat;
      TextView edtaddlat = ViewBindings.findChildViewById(rootView, id);
      if (edtaddlat == null) {
        break missingId;
      }

      id = R.id.edtaddloc;
      TextView edtaddloc = ViewBindings.findChildViewById(rootView, id);
      if (edtaddloc == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Cast rather than looked up, so the root has no id check; a non-ConstraintLayout root
      // throws ClassCastException at this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven looked-up views and the cast root are non-null here; the root is passed twice,
      // as rootView and as main.
      return new ActivitySaveLocationBinding((ConstraintLayout) rootView, add, constraintLayout,
          constraintLayout3, edtaddlat, edtaddloc, history, imageView5, main, materialCardView,
          materialCardView2, textView53, toolbar);
    }
    // The id from the failed check is turned into its resource name, so the exception states
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
