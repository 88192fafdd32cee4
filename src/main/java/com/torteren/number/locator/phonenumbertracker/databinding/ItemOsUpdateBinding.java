/*
 * Maps the item_os_update layout onto typed fields: a ConstraintLayout root, a nested
 * ConstraintLayout and two text views. Both inflate overloads end in bind, which looks up the
 * three children by id in order. bind throws with the first id not found, so a returned binding
 * never carries a null field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemOsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike rootView, which is cast from the view given to bind, this layout is found by its own id
   * among the root's children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtversion;

  private ItemOsUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull TextView txt1,
      @NonNull TextView txtversion) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.txt1 = txt1;
    this.txtversion = txtversion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and nothing attached.
   */
  @NonNull
  public static ItemOsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, so bind
   * gets the layout root. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemOsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_os_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order constraintLayout8, txt1, txtversion, and the first one missing
   * stops the rest. The root is cast only after all three succeed.
   */
  @NonNull
  public static ItemOsUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtversion;
      TextView txtversion = ViewBindings.findChildViewById(rootView, id);
      if (txtversion == null) {
        break missingId;
      }

      return new ItemOsUpdateBinding((ConstraintLayout) rootView, constraintLayout8, txt1,
          txtversion);
    }
    // Turns the failing id into its package:type/entry name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
