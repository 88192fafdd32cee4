/*
 * Binds the item_wallpaper layout to a ConstraintLayout root holding a thumbnail image and a
 * category name label. Inflating always ends in bind, which finds both children by id before the
 * private constructor stores them. A missing child stops construction with a NullPointerException
 * whose message names the missing resource.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryThumbnail;

  @NonNull
  public final TextView tvCategoryName;

  private ItemWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryThumbnail, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryThumbnail = ivCategoryThumbnail;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the view is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If iv_category_thumbnail is found but tv_category_name is not, id holds
    // R.id.tv_category_name when the block is left, and the thumbnail found so far is discarded.
    missingId: {
      id = R.id.iv_category_thumbnail;
      ImageView ivCategoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Casting the root means a tree whose root is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      return new ItemWallpaperBinding((ConstraintLayout) rootView, ivCategoryThumbnail,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
