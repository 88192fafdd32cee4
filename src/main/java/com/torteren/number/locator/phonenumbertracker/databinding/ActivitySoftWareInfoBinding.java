/*
 * Wraps the activity_soft_ware_info layout in final typed fields: one ImageView, the root and
 * eleven TextViews. Either inflate overload produces the tree and then calls bind, which can also
 * be used on a tree inflated elsewhere. bind checks btnBackPress first, casts the root for main,
 * then fetches the eleven texts in a fixed order before calling the private constructor. The first
 * id that cannot be found ends binding with a NullPointerException carrying its resource name.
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

/**
 * Typed references to the views of R.layout.activity_soft_ware_info: the back button and one text
 * per build property. bind fills every field or throws, so none is ever null.
 */
public final class ActivitySoftWareInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, cast once for this field and once for main, so both point at one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ImageView in the binding and the first lookup in bind, so its absence is reported
   * before anything else.
   */
  @NonNull
  public final ImageView btnBackPress;

  /**
   * The root itself, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtBoard;

  @NonNull
  public final TextView txtBoot;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtBuild;

  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtFinger;

  @NonNull
  public final TextView txtMenufacrure;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtdevice;

  @NonNull
  public final TextView txtversion;

  /**
   * Of fourteen parameters, thirteen share a type with another, so bind must pass them in this
   * exact order because a swap would still compile.
   */
  private ActivitySoftWareInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackPress, @NonNull ConstraintLayout main, @NonNull TextView txtBoard,
      @NonNull TextView txtBoot, @NonNull TextView txtBrand, @NonNull TextView txtBuild,
      @NonNull TextView txtDisplay, @NonNull TextView txtFinger, @NonNull TextView txtMenufacrure,
      @NonNull TextView txtModel, @NonNull TextView txtProduct, @NonNull TextView txtdevice,
      @NonNull TextView txtversion) {
    this.rootView = rootView;
    this.btnBackPress = btnBackPress;
    this.main = main;
    this.txtBoard = txtBoard;
    this.txtBoot = txtBoot;
    this.txtBrand = txtBrand;
    this.txtBuild = txtBuild;
    this.txtDisplay = txtDisplay;
    this.txtFinger = txtFinger;
    this.txtMenufacrure = txtMenufacrure;
    this.txtModel = txtModel;
    this.txtProduct = txtProduct;
    this.txtdevice = txtdevice;
    this.txtversion = txtversion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater drops the root's XML layout_ attributes instead of turning
   * them into layout params.
   */
  @NonNull
  public static ActivitySoftWareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoftWareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; the parent only supplies layout
    // params. attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_soft_ware_info, parent, false);
    // Runs before bind; if a lookup then fails, the exception leaves the root already attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout sits right after the btnBackPress lookup, so a root of another
   * class throws ClassCastException as soon as btnBackPress is found.
   */
  @NonNull
  public static ActivitySoftWareInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break names the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the throw that follows it.
    missingId: {
      id = R.id.btnBackPress;
      ImageView btnBackPress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPress == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtBoard;
      // The generic findChildViewById infers TextView from this local, so a view of another class
      // under R.id.txtBoard fails here with ClassCastException.
      TextView txtBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtBoard == null) {
        break missingId;
      }

      id = R.id.txtBoot;
      TextView txtBoot = ViewBindings.findChildViewById(rootView, id);
      if (txtBoot == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtBuild;
      TextView txtBuild = ViewBindings.findChildViewById(rootView, id);
      if (txtBuild == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txtFinger;
      TextView txtFinger = ViewBindings.findChildViewById(rootView, id);
      if (txtFinger == null) {
        break missingId;
      }

      // The field name matches the resource id, so the error message for this view would end in
      // id/txtMenufacrure.
      id = R.id.txtMenufacrure;
      TextView txtMenufacrure = ViewBindings.findChildViewById(rootView, id);
      if (txtMenufacrure == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txtdevice;
      TextView txtdevice = ViewBindings.findChildViewById(rootView, id);
      if (txtdevice == null) {
        break missingId;
      }

      id = R.id.txtversion;
      TextView txtversion = ViewBindings.findChildViewById(rootView, id);
      if (txtversion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the arguments follow the constructor's
      // order.
      return new ActivitySoftWareInfoBinding((ConstraintLayout) rootView, btnBackPress, main,
          txtBoard, txtBoot, txtBrand, txtBuild, txtDisplay, txtFinger, txtMenufacrure, txtModel,
          txtProduct, txtdevice, txtversion);
    }
    // id holds the lookup that failed; with txtdevice and txtversion both absent, the message
    // names txtdevice because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
