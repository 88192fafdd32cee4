/*
 * Binds the exit_dialog_updaed layout, a ConstraintLayout root, to 33 typed child fields: text
 * views, image views, nested constraint and linear layouts, material cards and a RecyclerView.
 * inflate builds the tree and hands its root to bind, which checks the children one id at a time
 * in field order and builds the binding only when all are present. A single missing id aborts the
 * whole bind with a NullPointerException naming it. Removing or renaming any of these views in the
 * layout therefore makes every call to bind fail, not only code touching that view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ExitDialogUpdaedBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while each child is a public final field
   * that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as MaterialCardView, like famousPlacesExit, gpsCam, premuiumBanner and routef. The layout
   * view behind each of these ids must be that type or a subclass, or the lookup assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView batery;

  @NonNull
  public final ImageView btnBack;

  /**
   * Container views with ids are required just like leaf views; bind checks each one by its own id
   * and does not infer one from another.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView des3;

  @NonNull
  public final TextView des4;

  @NonNull
  public final ConstraintLayout exitClose;

  @NonNull
  public final ConstraintLayout exitCons;

  @NonNull
  public final MaterialCardView famousPlacesExit;

  @NonNull
  public final MaterialCardView gpsCam;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView noExit;

  @NonNull
  public final MaterialCardView premuiumBanner;

  /**
   * bind sets nothing on this view. It has no adapter until a caller supplies one, so it shows no
   * items until then.
   */
  @NonNull
  public final RecyclerView recyclerHistory1;

  @NonNull
  public final MaterialCardView routef;

  @NonNull
  public final LinearLayout tb;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeader11;

  @NonNull
  public final TextView yesExit;

  /**
   * Takes the root followed by the 33 children in field order. It is private, so only bind, after
   * finding each child non-null, can build an instance.
   */
  private ExitDialogUpdaedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView batery, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout17,
      @NonNull TextView counter, @NonNull TextView des1, @NonNull TextView des2,
      @NonNull TextView des3, @NonNull TextView des4, @NonNull ConstraintLayout exitClose,
      @NonNull ConstraintLayout exitCons, @NonNull MaterialCardView famousPlacesExit,
      @NonNull MaterialCardView gpsCam, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView imgF,
      @NonNull LinearLayout linearLayout4, @NonNull TextView noExit,
      @NonNull MaterialCardView premuiumBanner, @NonNull RecyclerView recyclerHistory1,
      @NonNull MaterialCardView routef, @NonNull LinearLayout tb, @NonNull TextView textView25,
      @NonNull TextView textView51, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txtHeader,
      @NonNull TextView txtHeader11, @NonNull TextView yesExit) {
    this.rootView = rootView;
    this.batery = batery;
    this.btnBack = btnBack;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.counter = counter;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.des4 = des4;
    this.exitClose = exitClose;
    this.exitCons = exitCons;
    this.famousPlacesExit = famousPlacesExit;
    this.gpsCam = gpsCam;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgF = imgF;
    this.linearLayout4 = linearLayout4;
    this.noExit = noExit;
    this.premuiumBanner = premuiumBanner;
    this.recyclerHistory1 = recyclerHistory1;
    this.routef = routef;
    this.tb = tb;
    this.textView25 = textView25;
    this.textView51 = textView51;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txtHeader = txtHeader;
    this.txtHeader11 = txtHeader11;
    this.yesExit = yesExit;
  }

  /**
   * Returns the ConstraintLayout held since construction; every public field refers to a view
   * somewhere below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent are not applied
   * and nothing is attached.
   */
  @NonNull
  public static ExitDialogUpdaedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogUpdaedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that parent, while
    // attaching is left to addView. This keeps the result as the inflated ConstraintLayout rather
    // than the parent, which is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.exit_dialog_updaed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogUpdaedBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so the value at a break is the one that
    // failed. For example, if all views through counter exist but des1 is missing, the message
    // names des1 and the 27 later ids are not checked.
    missingId: {
      id = R.id.batery;
      // ViewBindings.findChildViewById checks only views below rootView. Its generic result is
      // cast at each assignment, so a view of another type under this id fails here rather than
      // later.
      MaterialCardView batery = ViewBindings.findChildViewById(rootView, id);
      if (batery == null) {
        break missingId;
      }

      // The field is btnBack but the layout id is btn_back. Unlike every other lookup in this
      // method, the name to search for in the layout differs from the field name.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des3;
      TextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.des4;
      TextView des4 = ViewBindings.findChildViewById(rootView, id);
      if (des4 == null) {
        break missingId;
      }

      id = R.id.exitClose;
      ConstraintLayout exitClose = ViewBindings.findChildViewById(rootView, id);
      if (exitClose == null) {
        break missingId;
      }

      id = R.id.exitCons;
      ConstraintLayout exitCons = ViewBindings.findChildViewById(rootView, id);
      if (exitCons == null) {
        break missingId;
      }

      id = R.id.famousPlacesExit;
      MaterialCardView famousPlacesExit = ViewBindings.findChildViewById(rootView, id);
      if (famousPlacesExit == null) {
        break missingId;
      }

      id = R.id.gpsCam;
      MaterialCardView gpsCam = ViewBindings.findChildViewById(rootView, id);
      if (gpsCam == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.imgF;
      ImageView imgF = ViewBindings.findChildViewById(rootView, id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.noExit;
      TextView noExit = ViewBindings.findChildViewById(rootView, id);
      if (noExit == null) {
        break missingId;
      }

      id = R.id.premuiumBanner;
      MaterialCardView premuiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premuiumBanner == null) {
        break missingId;
      }

      id = R.id.recyclerHistory1;
      RecyclerView recyclerHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory1 == null) {
        break missingId;
      }

      id = R.id.routef;
      MaterialCardView routef = ViewBindings.findChildViewById(rootView, id);
      if (routef == null) {
        break missingId;
      }

      id = R.id.tb;
      LinearLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // Generic ids such as textView25, textView51 and linearLayout4 are as required as the named
      // ones; deleting one from the layout makes bind throw.
      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader11;
      TextView txtHeader11 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader11 == null) {
        break missingId;
      }

      id = R.id.yesExit;
      TextView yesExit = ViewBindings.findChildViewById(rootView, id);
      if (yesExit == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null; the cast throws ClassCastException
      // when the root of the layout is not a ConstraintLayout.
      return new ExitDialogUpdaedBinding((ConstraintLayout) rootView, batery, btnBack,
          constraintLayout16, constraintLayout17, counter, des1, des2, des3, des4, exitClose,
          exitCons, famousPlacesExit, gpsCam, img1, img2, img3, img4, imgF, linearLayout4, noExit,
          premuiumBanner, recyclerHistory1, routef, tb, textView25, textView51, txt1, txt2, txt3,
          txt4, txtHeader, txtHeader11, yesExit);
    }
    // Only a break out of the block gets here, so id is always the first missing one;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
