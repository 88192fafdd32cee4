/*
 * Binds the item_famous_places layout, whose root is a MaterialCardView, to typed fields for its
 * background image and its place-name text. Each inflate call ends in bind, which looks the two
 * children up by id and throws with the first one missing, so a returned binding has every field
 * set.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemFamousPlacesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Refers to the root card itself, the same object as the private rootView, so bind does no id
   * lookup for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView placeNameTextView;

  private ItemFamousPlacesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImageView, @NonNull MaterialCardView cardView,
      @NonNull TextView placeNameTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardView = cardView;
    this.placeNameTextView = placeNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamousPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent on request, so bind receives the card root and
   * not parent. If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemFamousPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_famous_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamousPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // This cast comes after the backgroundImageView check, so a missing image is reported by its
      // id before a root of the wrong type can throw ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.placeNameTextView;
      TextView placeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTextView == null) {
        break missingId;
      }

      return new ItemFamousPlacesBinding((MaterialCardView) rootView, backgroundImageView, cardView,
          placeNameTextView);
    }
    // id holds backgroundImageView or placeNameTextView, whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
