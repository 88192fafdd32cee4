/*
 * Gives typed access to the four text views of the item_country layout, whose root is a
 * LinearLayout. Inflating passes the new root to bind, which finds each text view by id in order.
 * bind either builds the binding or throws with the first id it could not find, so a returned
 * binding holds only non-null references.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDialCode;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIso2;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountryName,
      @NonNull TextView tvDialCode, @NonNull TextView tvFlag, @NonNull TextView tvIso2) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvDialCode = tvDialCode;
    this.tvFlag = tvFlag;
    this.tvIso2 = tvIso2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and nothing attached.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent afterwards, so bind gets the LinearLayout root
   * rather than parent. If attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all four lookups, so a missing id is reported
   * before a root of the wrong type raises ClassCastException.
   */
  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvDialCode;
      TextView tvDialCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDialCode == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvIso2;
      TextView tvIso2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIso2 == null) {
        break missingId;
      }

      return new ItemCountryBinding((LinearLayout) rootView, tvCountryName, tvDialCode, tvFlag,
          tvIso2);
    }
    // The first absent id is turned into its resource name for the message; the checks run in the
    // order tvCountryName, tvDialCode, tvFlag, tvIso2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
