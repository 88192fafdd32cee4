/*
 * Holds typed references to the card root and eleven child views of the item_area_code layout, so
 * callers read fields instead of looking views up. Both inflate overloads inflate that layout and
 * pass the root to bind. bind checks each required child by id in a fixed order, then either
 * builds the binding or throws with the first missing id. The private constructor sets every field
 * once, so a returned binding has all references non-null, and getRoot hands back the card for
 * placing in a parent.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ItemAreaCodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as cardRoot, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCodeIcon;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDetailAreaCode;

  @NonNull
  public final TextView tvDetailLatitude;

  @NonNull
  public final TextView tvDetailLongitude;

  @NonNull
  public final TextView tvDetailProvince;

  @NonNull
  public final TextView tvProvince;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored without further checks.
   */
  private ItemAreaCodeBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull View divider, @NonNull ImageView ivChevron, @NonNull LinearLayout layoutDetail,
      @NonNull TextView tvAreaCode, @NonNull TextView tvAreaCodeIcon, @NonNull TextView tvCity,
      @NonNull TextView tvDetailAreaCode, @NonNull TextView tvDetailLatitude,
      @NonNull TextView tvDetailLongitude, @NonNull TextView tvDetailProvince,
      @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.layoutDetail = layoutDetail;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCodeIcon = tvAreaCodeIcon;
    this.tvCity = tvCity;
    this.tvDetailAreaCode = tvDetailAreaCode;
    this.tvDetailLatitude = tvDetailLatitude;
    this.tvDetailLongitude = tvDetailLongitude;
    this.tvDetailProvince = tvDetailProvince;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; without a parent the inflater has no ViewGroup to
   * build layout params for the root from.
   */
  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself when asked, so bind always receives
   * the card root and never parent. Parent is still passed so its layout params apply. If
   * attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView throws ClassCastException at once, before any child lookup. The
   * order of the checks decides which id is reported: with tv_city and tv_province both absent,
   * the message names tv_city.
   */
  @NonNull
  public static ItemAreaCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      CardView cardRoot = (CardView) rootView;

      // id is set before each lookup, so a break leaves it holding exactly the id that failed.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code_icon;
      TextView tvAreaCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeIcon == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_detail_area_code;
      TextView tvDetailAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_detail_latitude;
      TextView tvDetailLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLatitude == null) {
        break missingId;
      }

      id = R.id.tv_detail_longitude;
      TextView tvDetailLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLongitude == null) {
        break missingId;
      }

      id = R.id.tv_detail_province;
      TextView tvDetailProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailProvince == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; rootView fills both the private root
      // and cardRoot.
      return new ItemAreaCodeBinding((CardView) rootView, cardRoot, divider, ivChevron, layoutDetail,
          tvAreaCode, tvAreaCodeIcon, tvCity, tvDetailAreaCode, tvDetailLatitude, tvDetailLongitude,
          tvDetailProvince, tvProvince);
    }
    // getResourceName returns the id as package:type/entry, for example ending in id/tv_province,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding keeps every public field
    // non-null, as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
