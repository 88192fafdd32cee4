/*
 * Binds the permission_camera_dialog layout, with a CardView root, to six typed children: four
 * TextViews, an ImageView and a LinearLayout. Both inflate overloads feed the inflated root to
 * bind. bind resolves the ids in a fixed order and returns a binding only when all six exist. On
 * the first miss it throws with that view's resource name instead. The fields are final and set
 * once in the private constructor.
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

public final class PermissionCameraDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView YesBtnCam;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView noBtnCam;

  @NonNull
  public final TextView txtDesp;

  private PermissionCameraDialogBinding(@NonNull CardView rootView, @NonNull TextView YesBtnCam,
      @NonNull ImageView imageView12, @NonNull LinearLayout linearLayout3,
      @NonNull TextView mainText, @NonNull TextView noBtnCam, @NonNull TextView txtDesp) {
    this.rootView = rootView;
    this.YesBtnCam = YesBtnCam;
    this.imageView12 = imageView12;
    this.linearLayout3 = linearLayout3;
    this.mainText = mainText;
    this.noBtnCam = noBtnCam;
    this.txtDesp = txtDesp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionCameraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller places the returned CardView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionCameraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the CardView root and not the parent.
    // The parent, when given, still supplies layout parameters, and it is required if
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.permission_camera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionCameraDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // id is set before each of the six lookups, and a null result exits the block with id pointing
    // at the missing view. For example, if noBtnCam is absent, the first four lookups succeed, the
    // exception names noBtnCam, and txtDesp is left unchecked.
    missingId: {
      id = R.id.YesBtnCam;
      TextView YesBtnCam = ViewBindings.findChildViewById(rootView, id);
      if (YesBtnCam == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.noBtnCam;
      TextView noBtnCam = ViewBindings.findChildViewById(rootView, id);
      if (noBtnCam == null) {
        break missingId;
      }

      id = R.id.txtDesp;
      TextView txtDesp = ViewBindings.findChildViewById(rootView, id);
      if (txtDesp == null) {
        break missingId;
      }

      // Reached only with all six children found. The root must itself be a CardView, or this cast
      // throws ClassCastException.
      return new PermissionCameraDialogBinding((CardView) rootView, YesBtnCam, imageView12,
          linearLayout3, mainText, noBtnCam, txtDesp);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
