/*
 * Binds the notification_dialog layout, with a ConstraintLayout root, to four typed children: two
 * TextViews, an ImageView and a LinearLayout. Both inflate overloads pass the inflated root to
 * bind. bind builds the binding only if every id resolves, and otherwise throws with the first
 * missing view's resource name.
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

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView YesBtnNoti;

  @NonNull
  public final ImageView imgNotiDialog;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtDesp;

  private NotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView YesBtnNoti, @NonNull ImageView imgNotiDialog,
      @NonNull LinearLayout linearLayout3, @NonNull TextView txtDesp) {
    this.rootView = rootView;
    this.YesBtnNoti = YesBtnNoti;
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
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned on its own for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog root, which bind needs. Any
    // attaching is done afterwards by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A failed lookup breaks out with id still set to that view. For example, if linearLayout3 is
    // missing, id ends as R.id.linearLayout3, and txtDesp is never searched.
    missingId: {
      id = R.id.YesBtnNoti;
      TextView YesBtnNoti = ViewBindings.findChildViewById(rootView, id);
      if (YesBtnNoti == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new NotificationDialogBinding((ConstraintLayout) rootView, YesBtnNoti, imgNotiDialog,
          linearLayout3, txtDesp);
    }
    // getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
