/*
 * Binds the disclaimer_dialog layout, whose CardView root must contain an ImageView with id
 * imgCloseDis. That one child is the only view checked and exposed besides the root.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class DisclaimerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCloseDis;

  private DisclaimerDialogBinding(@NonNull CardView rootView, @NonNull ImageView imgCloseDis) {
    this.rootView = rootView;
    this.imgCloseDis = imgCloseDis;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the CardView itself as the value handed to bind.
    View root = inflater.inflate(R.layout.disclaimer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: a null result skips construction and
    // falls through to the error naming imgCloseDis.
    missingId: {
      id = R.id.imgCloseDis;
      ImageView imgCloseDis = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDis == null) {
        break missingId;
      }

      // The CardView cast fails if the layout root is any other type.
      return new DisclaimerDialogBinding((CardView) rootView, imgCloseDis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
