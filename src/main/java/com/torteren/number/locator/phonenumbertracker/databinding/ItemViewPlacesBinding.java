/*
 * Wraps the item_view_places layout: both inflate overloads build the view tree and pass it to
 * bind. bind finds the icon and the name label by id and keeps them, with the CardView root, in
 * final fields. Every instance goes through bind, so a missing child ends in an exception, never
 * in a null field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemViewPlacesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconPlace;

  @NonNull
  public final TextView tvPlaceName;

  private ItemViewPlacesBinding(@NonNull CardView rootView, @NonNull ImageView iconPlace,
      @NonNull TextView tvPlaceName) {
    this.rootView = rootView;
    this.iconPlace = iconPlace;
    this.tvPlaceName = tvPlaceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent only lets the inflater build layout params
    // for the root, and attaching happens below, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_view_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlacesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If icon_place is absent, id still
    // holds R.id.icon_place and tv_place_name is never searched.
    missingId: {
      id = R.id.icon_place;
      ImageView iconPlace = ViewBindings.findChildViewById(rootView, id);
      if (iconPlace == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      return new ItemViewPlacesBinding((CardView) rootView, iconPlace, tvPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
