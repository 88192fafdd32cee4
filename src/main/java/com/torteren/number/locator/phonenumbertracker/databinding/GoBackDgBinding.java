/*
 * Binds the back-dialog layout R.layout.go_back_dg to an object holding its four required views.
 * It follows the same flow as the other binding: inflate builds the tree, bind looks up each id
 * and fails on the first one missing, and the private constructor stores the views.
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

/**
 * The root and the four views are fixed when the object is built, and each is non-null.
 */
public final class GoBackDgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The upper-case field name comes straight from the id R.id.YesBtnBack, which keeps its leading
   * capital.
   */
  @NonNull
  public final TextView YesBtnBack;

  @NonNull
  public final ImageView imgNotiDialog;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtDesp;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private GoBackDgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView YesBtnBack,
      @NonNull ImageView imgNotiDialog, @NonNull LinearLayout linearLayout3,
      @NonNull TextView txtDesp) {
    this.rootView = rootView;
    this.YesBtnBack = YesBtnBack;
    this.imgNotiDialog = imgNotiDialog;
    this.linearLayout3 = linearLayout3;
    this.txtDesp = txtDesp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoBackDgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoBackDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.go_back_dg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoBackDgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A missing view breaks to the throw with id holding the id that failed. For example, if only
    // txtDesp is absent, the message names txtDesp.
    missingId: {
      id = R.id.YesBtnBack;
      TextView YesBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (YesBtnBack == null) {
        break missingId;
      }

      id = R.id.imgNotiDialog;
      ImageView imgNotiDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgNotiDialog == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txtDesp;
      TextView txtDesp = ViewBindings.findChildViewById(rootView, id);
      if (txtDesp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new GoBackDgBinding((ConstraintLayout) rootView, YesBtnBack, imgNotiDialog,
          linearLayout3, txtDesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
