/*
 * Connects the activity_hardware_device_info layout to typed view references. inflate builds the
 * view tree and hands its root to bind, or a caller can pass bind a root that was already inflated
 * from this layout. bind looks up each required child by its generated id, and the private
 * constructor stores the results in public final fields. An instance holds no other state. Every
 * field is set once and is non-null, because bind throws before construction if any lookup fails.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityHardwareDeviceInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as the public field main,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackPress;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView displatv;

  @NonNull
  public final TextView hardtv;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvAvailRam;

  @NonNull
  public final TextView tvAvailableRam;

  @NonNull
  public final TextView tvAvailableStorage;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvUsedRam;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txtH;

  @NonNull
  public final TextView txtS;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked against null.
   */
  private ActivityHardwareDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackPress, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView displatv, @NonNull TextView hardtv, @NonNull ConstraintLayout main,
      @NonNull ScrollView scroll, @NonNull ConstraintLayout tb, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView tvAvailRam,
      @NonNull TextView tvAvailableRam, @NonNull TextView tvAvailableStorage,
      @NonNull TextView tvRam, @NonNull TextView tvUsedRam, @NonNull TextView tvUsedStorage,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txtH, @NonNull TextView txtS) {
    this.rootView = rootView;
    this.btnBackPress = btnBackPress;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.displatv = displatv;
    this.hardtv = hardtv;
    this.main = main;
    this.scroll = scroll;
    this.tb = tb;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.tvAvailRam = tvAvailRam;
    this.tvAvailableRam = tvAvailableRam;
    this.tvAvailableStorage = tvAvailableStorage;
    this.tvRam = tvRam;
    this.tvUsedRam = tvUsedRam;
    this.tvUsedStorage = tvUsedStorage;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtH = txtH;
    this.txtS = txtS;
  }

  /**
   * Meets the ViewBinding interface by returning the ConstraintLayout that bind received, so
   * callers can attach or display the whole tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the returned
   * root stands alone until the caller places it.
   */
  @NonNull
  public static ActivityHardwareDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwareDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout's own root
    // rather than the parent, and bind needs that root. When a parent is given, it is used only to
    // build matching layout params.
    View root = inflater.inflate(R.layout.activity_hardware_device_info, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate. The root must be a
   * ConstraintLayout, since it is cast to one both for main and for the constructor.
   */
  @NonNull
  public static ActivityHardwareDeviceInfoBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing id is reported.
    int id;
    // Each successful lookup falls through to the next one. Any break skips the return and goes
    // straight to the error lines, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was not found. The checks run in field order, so only the first absent view is reported.
      id = R.id.btnBackPress;
      ImageView btnBackPress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPress == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.displatv;
      TextView displatv = ViewBindings.findChildViewById(rootView, id);
      if (displatv == null) {
        break missingId;
      }

      id = R.id.hardtv;
      TextView hardtv = ViewBindings.findChildViewById(rootView, id);
      if (hardtv == null) {
        break missingId;
      }

      // main needs no lookup and no null check because it is the root itself. A root of another
      // type fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tvAvailRam;
      TextView tvAvailRam = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailRam == null) {
        break missingId;
      }

      id = R.id.tvAvailableRam;
      TextView tvAvailableRam = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableRam == null) {
        break missingId;
      }

      id = R.id.tvAvailableStorage;
      TextView tvAvailableStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStorage == null) {
        break missingId;
      }

      id = R.id.tvRam;
      TextView tvRam = ViewBindings.findChildViewById(rootView, id);
      if (tvRam == null) {
        break missingId;
      }

      id = R.id.tvUsedRam;
      TextView tvUsedRam = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedRam == null) {
        break missingId;
      }

      id = R.id.tvUsedStorage;
      TextView tvUsedStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStorage == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txtH;
      TextView txtH = ViewBindings.findChildViewById(rootView, id);
      if (txtH == null) {
        break missingId;
      }

      id = R.id.txtS;
      TextView txtS = ViewBindings.findChildViewById(rootView, id);
      if (txtS == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must follow the constructor's order
      // exactly, since many share the type TextView and a swap would still compile.
      return new ActivityHardwareDeviceInfoBinding((ConstraintLayout) rootView, btnBackPress,
          constraintLayout10, constraintLayout8, constraintLayout9, displatv, hardtv, main, scroll,
          tb, textView26, textView27, textView28, tvAvailRam, tvAvailableRam, tvAvailableStorage,
          tvRam, tvUsedRam, tvUsedStorage, txt1, txt2, txt3, txt4, txt5, txt6, txtH, txtS);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // constraintLayout10 was the first view not found, the name ends in :id/constraintLayout10.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails at bind time
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
