/*
 * Gives typed access to the four text views of the item_timezone layout, under a ConstraintLayout
 * root. inflate hands the inflated root to bind. bind looks up each text view by id in a fixed
 * order and either builds the binding or throws with the first missing id. As a result, a returned
 * binding never has a null field.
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

public final class ItemTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvOffset;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * passed.
   */
  private ItemTimezoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvCountry, @NonNull TextView tvOffset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvCountry = tvCountry;
    this.tvOffset = tvOffset;
    this.tvTime = tvTime;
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
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the call yields the ConstraintLayout root, then adds it to parent if
   * asked. If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order tvCityName, tvCountry, tvOffset, tvTime, and the first failure stops
   * the rest. The root is cast only when the binding is built.
   */
  @NonNull
  public static ItemTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvOffset;
      TextView tvOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvOffset == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTimezoneBinding((ConstraintLayout) rootView, tvCityName, tvCountry, tvOffset,
          tvTime);
    }
    // The failing id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
