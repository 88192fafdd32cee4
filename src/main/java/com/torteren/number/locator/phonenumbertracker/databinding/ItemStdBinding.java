/*
 * Exposes the item_std layout, whose root is a MaterialCardView, as two text views and two image
 * views. inflate produces the root and passes it to bind. bind looks up every child by id in a
 * fixed order and throws with the first id it cannot find, so a returned binding has all fields
 * non-null. The field names are camel case, while some ids use underscores: code_std and
 * country_std.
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

public final class ItemStdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView codeStd;

  @NonNull
  public final ImageView copyIsd;

  @NonNull
  public final TextView countryStd;

  @NonNull
  public final ImageView shareIsd;

  /**
   * Private, so only bind creates instances and only after every lookup succeeded.
   */
  private ItemStdBinding(@NonNull MaterialCardView rootView, @NonNull TextView codeStd,
      @NonNull ImageView copyIsd, @NonNull TextView countryStd, @NonNull ImageView shareIsd) {
    this.rootView = rootView;
    this.codeStd = codeStd;
    this.copyIsd = copyIsd;
    this.countryStd = countryStd;
    this.shareIsd = shareIsd;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ItemStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself, so bind receives the card and not
   * parent. If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemStdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up in the order code_std, copyIsd, country_std, shareIsd; if copyIsd and shareIsd are
   * both absent, copyIsd is the one named. The MaterialCardView cast comes last.
   */
  @NonNull
  public static ItemStdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_std;
      TextView codeStd = ViewBindings.findChildViewById(rootView, id);
      if (codeStd == null) {
        break missingId;
      }

      id = R.id.copyIsd;
      ImageView copyIsd = ViewBindings.findChildViewById(rootView, id);
      if (copyIsd == null) {
        break missingId;
      }

      id = R.id.country_std;
      TextView countryStd = ViewBindings.findChildViewById(rootView, id);
      if (countryStd == null) {
        break missingId;
      }

      id = R.id.shareIsd;
      ImageView shareIsd = ViewBindings.findChildViewById(rootView, id);
      if (shareIsd == null) {
        break missingId;
      }

      return new ItemStdBinding((MaterialCardView) rootView, codeStd, copyIsd, countryStd,
          shareIsd);
    }
    // getResourceName returns the full package:type/entry name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
