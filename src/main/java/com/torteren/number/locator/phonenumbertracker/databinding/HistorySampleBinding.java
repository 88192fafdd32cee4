/*
 * Binds the history_sample layout: a ConstraintLayout row with eleven required children, made up
 * of five LinearLayouts, four TextViews, one ImageView and one plain View. It shares iconPhone,
 * phoneNumberSearch, txtDateLoc and txtNameLoc with HistoryNewSampleBinding, and adds the delete
 * image, the divider and the call, copy, message and save LinearLayouts. A caller choosing between
 * the two must use the matching layout. Both inflate overloads funnel into bind, the only place
 * that builds an instance, and it returns one only when all eleven ids resolve.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class HistorySampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionsRow is looked up like its siblings. Each id is searched from the root, so this code
   * does not check whether the four button containers sit inside actionsRow.
   */
  @NonNull
  public final LinearLayout actionsRow;

  /**
   * Held as a LinearLayout, so only View and LinearLayout methods apply. The copy, message and
   * save fields are typed the same way.
   */
  @NonNull
  public final LinearLayout callBtnHistory;

  @NonNull
  public final LinearLayout copyBtnMainHistory;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView iconPhone;

  @NonNull
  public final LinearLayout messageBtnHistory;

  @NonNull
  public final TextView phoneNumberSearch;

  @NonNull
  public final LinearLayout saveBtnHistory;

  @NonNull
  public final TextView txtDateLoc;

  @NonNull
  public final TextView txtNameLoc;

  private HistorySampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsRow, @NonNull LinearLayout callBtnHistory,
      @NonNull LinearLayout copyBtnMainHistory, @NonNull ImageView delete, @NonNull View divider,
      @NonNull TextView iconPhone, @NonNull LinearLayout messageBtnHistory,
      @NonNull TextView phoneNumberSearch, @NonNull LinearLayout saveBtnHistory,
      @NonNull TextView txtDateLoc, @NonNull TextView txtNameLoc) {
    this.rootView = rootView;
    this.actionsRow = actionsRow;
    this.callBtnHistory = callBtnHistory;
    this.copyBtnMainHistory = copyBtnMainHistory;
    this.delete = delete;
    this.divider = divider;
    this.iconPhone = iconPhone;
    this.messageBtnHistory = messageBtnHistory;
    this.phoneNumberSearch = phoneNumberSearch;
    this.saveBtnHistory = saveBtnHistory;
    this.txtDateLoc = txtDateLoc;
    this.txtNameLoc = txtNameLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the layout params fit the parent.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.history_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySampleBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.actionsRow;
      LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionsRow == null) {
        break missingId;
      }

      // The resource ids here use snake_case names such as call_btn_history, while the fields are
      // camelCase. An exception message shows the resource name, for example ending in
      // id/call_btn_history, not the field name.
      id = R.id.call_btn_history;
      LinearLayout callBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (callBtnHistory == null) {
        break missingId;
      }

      id = R.id.copy_btn_main_history;
      LinearLayout copyBtnMainHistory = ViewBindings.findChildViewById(rootView, id);
      if (copyBtnMainHistory == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconPhone;
      TextView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.message_btn_history;
      LinearLayout messageBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnHistory == null) {
        break missingId;
      }

      id = R.id.phoneNumberSearch;
      TextView phoneNumberSearch = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSearch == null) {
        break missingId;
      }

      id = R.id.save_btn_history;
      LinearLayout saveBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnHistory == null) {
        break missingId;
      }

      id = R.id.txtDateLoc;
      TextView txtDateLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtDateLoc == null) {
        break missingId;
      }

      id = R.id.txtNameLoc;
      TextView txtNameLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtNameLoc == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Each view is a distinct local, so
      // reordering the lookups would not change which view lands in which field. It would change
      // which id is reported when several are missing.
      return new HistorySampleBinding((ConstraintLayout) rootView, actionsRow, callBtnHistory,
          copyBtnMainHistory, delete, divider, iconPhone, messageBtnHistory, phoneNumberSearch,
          saveBtnHistory, txtDateLoc, txtNameLoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
