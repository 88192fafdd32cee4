/*
 * Inflates or attaches to the go_premium_dialog layout and holds typed references to its root
 * ConstraintLayout, the CloseGo image and the goPremium ConstraintLayout. Both inflate overloads
 * end in bind, which resolves every child view once, so callers read fields instead of repeating
 * lookups. If the layout lacks either id, bind fails at once with a NullPointerException naming
 * that id.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class GoPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CloseGo;

  @NonNull
  public final ConstraintLayout goPremium;

  private GoPremiumDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView CloseGo,
      @NonNull ConstraintLayout goPremium) {
    this.rootView = rootView;
    this.CloseGo = CloseGo;
    this.goPremium = goPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the root's layout params are built for
    // that parent, while attaching is left to the addView below. When attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.go_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoPremiumDialogBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.CloseGo;
      ImageView CloseGo = ViewBindings.findChildViewById(rootView, id);
      if (CloseGo == null) {
        break missingId;
      }

      id = R.id.goPremium;
      ConstraintLayout goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, instead
      // of the NullPointerException used for missing ids.
      return new GoPremiumDialogBinding((ConstraintLayout) rootView, CloseGo, goPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
