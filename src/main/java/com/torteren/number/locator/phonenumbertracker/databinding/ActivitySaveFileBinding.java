/*
 * Binds the saved files screen layout to typed fields, among them a RecyclerView, two text views
 * and a toolbar. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks up five views by id in turn and returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root view doubles as
 * the field main.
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

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySaveFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSave;

  /**
   * The same object as the root that getRoot returns; it is taken by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerSav;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView txtsavedfiles;

  private ActivitySaveFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backSave,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerSav,
      @NonNull TextView textView11, @NonNull Toolbar toolbar2, @NonNull TextView txtsavedfiles) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.main = main;
    this.recyclerSav = recyclerSav;
    this.textView11 = textView11;
    this.toolbar2 = toolbar2;
    this.txtsavedfiles = txtsavedfiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens once, by
    // addView, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is backSave, recyclerSav, textView11, toolbar2, txtsavedfiles; if both
    // textView11 and toolbar2 are missing, the error names textView11, because bind stops at the
    // first null.
    missingId: {
      id = R.id.backSave;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerSav;
      RecyclerView recyclerSav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSav == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.txtsavedfiles;
      TextView txtsavedfiles = ViewBindings.findChildViewById(rootView, id);
      if (txtsavedfiles == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views.
      return new ActivitySaveFileBinding((ConstraintLayout) rootView, backSave, main, recyclerSav,
          textView11, toolbar2, txtsavedfiles);
    }
    // The int id left by the last break is turned into its resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
