/*
 * Binds the views of the activity_capture layout to final typed fields. Callers go through either
 * inflate overload, which inflates the layout and passes its root to bind. bind resolves each
 * required child by ID in a fixed order, and then either builds the binding or throws an exception
 * that names the first missing ID. The root ConstraintLayout is held twice, as the private root
 * and as main.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Instances exist only through bind, so each public field refers to a view that was present when
 * binding ran.
 */
public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this field is valid only for layouts whose top
   * view has that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView GPSCamera;

  @NonNull
  public final TextView LatlongCam;

  @NonNull
  public final ImageView btnBackPre;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final ConstraintLayout consSS;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView loc;

  /**
   * Not found by ID; this is the root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView sharePre;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Performs no checks of its own; bind guarantees that none of the arguments is null.
   */
  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull CardView GPSCamera,
      @NonNull TextView LatlongCam, @NonNull ImageView btnBackPre, @NonNull ImageView captureImage,
      @NonNull ConstraintLayout consSS, @NonNull Guideline guideline2,
      @NonNull ImageView imageView15, @NonNull TextView loc, @NonNull ConstraintLayout main,
      @NonNull TextView sharePre, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.GPSCamera = GPSCamera;
    this.LatlongCam = LatlongCam;
    this.btnBackPre = btnBackPre;
    this.captureImage = captureImage;
    this.consSS = consSS;
    this.guideline2 = guideline2;
    this.imageView15 = imageView15;
    this.loc = loc;
    this.main = main;
    this.sharePre = sharePre;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root instead of the parent; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup so that the code after the block can name the view that
    // failed.
    missingId: {
      id = R.id.GPSCamera;
      CardView GPSCamera = ViewBindings.findChildViewById(rootView, id);
      if (GPSCamera == null) {
        break missingId;
      }

      id = R.id.LatlongCam;
      TextView LatlongCam = ViewBindings.findChildViewById(rootView, id);
      if (LatlongCam == null) {
        break missingId;
      }

      // Resolved through the underscored ID btn_back_pre, while the field uses the camel-case name
      // btnBackPre.
      id = R.id.btn_back_pre;
      ImageView btnBackPre = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPre == null) {
        break missingId;
      }

      id = R.id.captureImage;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.consSS;
      ConstraintLayout consSS = ViewBindings.findChildViewById(rootView, id);
      if (consSS == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.loc;
      TextView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, because it is the view that was passed in.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sharePre;
      TextView sharePre = ViewBindings.findChildViewById(rootView, id);
      if (sharePre == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, GPSCamera, LatlongCam,
          btnBackPre, captureImage, consSS, guideline2, imageView15, loc, main, sharePre, textView2,
          toolbar, tvDateTime);
    }
    // Builds a readable resource name from the int ID, so the message shows the view's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
