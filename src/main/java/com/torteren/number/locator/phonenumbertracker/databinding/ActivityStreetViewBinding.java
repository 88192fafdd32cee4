/*
 * Gives typed, non-null handles to the views of the activity_street_view layout, so callers do not
 * look each view up themselves. inflate builds the view tree from the layout and passes its root
 * to bind. bind can also be called on a tree inflated elsewhere. bind takes the root as main and
 * finds the other thirteen views by ID, stopping at the first one that is absent. Construction is
 * all or nothing: it either sets every field or throws an exception naming the first view it could
 * not find.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityStreetViewBinding implements ViewBinding {
  // region Fields
  private final @NonNull ConstraintLayout rootView;
  // endregion

  // region Public Fields
  public final @NonNull ImageView btnBack;
  public final @NonNull CountryCodePicker ccp;
  public final @NonNull ConstraintLayout constraintLayout11;
  public final @NonNull ImageView imageView31;
  public final @NonNull ImageView ivImage;
  public final @NonNull ConstraintLayout locatorLocateId;
  /**
   * Not searched for by ID: bind fills it with the root itself, so it is the same object as
   * rootView.
   */
  public final @NonNull ConstraintLayout main;
  public final @NonNull MaterialCardView materialCardView5;
  public final @NonNull MaterialToolbar tb;
  public final @NonNull TextView textView18;
  public final @NonNull TextView tv1;
  public final @NonNull TextView tv2;
  public final @NonNull TextView tvSelected;
  public final @NonNull TextView txtNext;
  // endregion

  // region Constructors
  private ActivityStreetViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull CountryCodePicker ccp, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ImageView imageView31, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout locatorLocateId, @NonNull ConstraintLayout main,
      @NonNull MaterialCardView materialCardView5, @NonNull MaterialToolbar tb,
      @NonNull TextView textView18, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvSelected, @NonNull TextView txtNext) {
    // Only bind calls this constructor, and only after every lookup has returned a view, so no
    // field of a constructed binding is null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ccp = ccp;
    this.constraintLayout11 = constraintLayout11;
    this.imageView31 = imageView31;
    this.ivImage = ivImage;
    this.locatorLocateId = locatorLocateId;
    this.main = main;
    this.materialCardView5 = materialCardView5;
    this.tb = tb;
    this.textView18 = textView18;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSelected = tvSelected;
    this.txtNext = txtNext;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
  // endregion

  // region Public Methods
  public static @NonNull ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityStreetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attach true would return the
    // parent instead of the layout's root. Parent here only supplies layout parameters, and
    // addView below does the attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_street_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityStreetViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null; falling through to
    // the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ccp;
      // The generic result is cast to the variable's type on assignment, so a view with this ID
      // but of another class throws ClassCastException instead of reaching the break.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.locator_locate_id;
      ConstraintLayout locatorLocateId = ViewBindings.findChildViewById(rootView, id);
      if (locatorLocateId == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for among its children; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.tb;
      MaterialToolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      return new ActivityStreetViewBinding((ConstraintLayout) rootView, btnBack, ccp,
          constraintLayout11, imageView31, ivImage, locatorLocateId, main, materialCardView5, tb,
          textView18, tv1, tv2, tvSelected, txtNext);
    }
    // Reached only through a break. Example: if every view up to locatorLocateId is found but
    // materialCardView5 is not, id still holds R.id.materialCardView5, later views are never
    // looked up, and the message ends with a name of the form package:id/materialCardView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  // endregion
}
