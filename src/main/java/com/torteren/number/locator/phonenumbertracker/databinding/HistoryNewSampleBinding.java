/*
 * Binds the history_new_sample layout, a ConstraintLayout row that holds two ImageViews, four
 * TextViews and the plain View view11. inflate builds the row and passes it to bind, which
 * searches the seven ids one by one in a fixed order. bind constructs the binding only after all
 * seven are found. Callers then set text and images through the public final fields, which stay
 * tied to this one view tree for the life of the binding. A new row needs a new inflate or bind
 * call.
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

public final class HistoryNewSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconPhone;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final TextView phoneNumberSearch;

  @NonNull
  public final TextView txtDateLoc;

  @NonNull
  public final TextView txtNameLoc;

  /**
   * Typed only as View, so callers get no widget-specific methods. Casting it to a subclass
   * depends on what the layout puts at that id.
   */
  @NonNull
  public final View view11;

  private HistoryNewSampleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iconPhone,
      @NonNull ImageView imageView10, @NonNull ImageView imageView36,
      @NonNull TextView phoneNumberSearch, @NonNull TextView txtDateLoc,
      @NonNull TextView txtNameLoc, @NonNull View view11) {
    this.rootView = rootView;
    this.iconPhone = iconPhone;
    this.imageView10 = imageView10;
    this.imageView36 = imageView36;
    this.phoneNumberSearch = phoneNumberSearch;
    this.txtDateLoc = txtDateLoc;
    this.txtNameLoc = txtNameLoc;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryNewSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryNewSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take its layout params from the parent
    // type. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.history_new_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryNewSampleBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // Lookups run in the order iconPhone, imageView10, imageView36, phoneNumberSearch, txtDateLoc,
    // txtNameLoc, view11, and the first miss breaks out. Example: with the first three present and
    // phoneNumberSearch absent, id still holds R.id.phoneNumberSearch. The exception then names
    // it, and the later ids are never searched.
    missingId: {
      id = R.id.iconPhone;
      TextView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.phoneNumberSearch;
      TextView phoneNumberSearch = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSearch == null) {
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

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new HistoryNewSampleBinding((ConstraintLayout) rootView, iconPhone, imageView10,
          imageView36, phoneNumberSearch, txtDateLoc, txtNameLoc, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
