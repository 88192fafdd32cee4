/*
 * Binds the views of R.layout.activity_std to typed final fields. inflate builds the tree, bind
 * looks up each child by ID under the root, and the private constructor stores the results. bind
 * either finds every listed view or throws, so an instance never has a missing field. getRoot and
 * main both return the root ConstraintLayout.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityStdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCardView cardCountry;

  @NonNull
  public final EditText edIsdCode;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final TextView ivFlag;

  @NonNull
  public final LinearLayout layoutEmptyState;

  /**
   * Same object as getRoot(); it comes from casting the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerViewIsd;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAreaCount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityStdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialCardView cardCountry, @NonNull EditText edIsdCode,
      @NonNull LinearLayout headerContent, @NonNull TextView ivFlag,
      @NonNull LinearLayout layoutEmptyState, @NonNull ConstraintLayout main,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerViewIsd,
      @NonNull LinearLayout topBar, @NonNull TextView tvAreaCount, @NonNull TextView tvCode,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardCountry = cardCountry;
    this.edIsdCode = edIsdCode;
    this.headerContent = headerContent;
    this.ivFlag = ivFlag;
    this.layoutEmptyState = layoutEmptyState;
    this.main = main;
    this.progressBar = progressBar;
    this.recyclerViewIsd = recyclerViewIsd;
    this.topBar = topBar;
    this.tvAreaCount = tvAreaCount;
    this.tvCode = tvCode;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the root's layout params from the XML are
   * not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the value the
    // inflater returns is always the layout's own root, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_std, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if a
   * listed child is missing; whichever check fails first decides which one is thrown.
   */
  @NonNull
  public static ActivityStdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Field names are camel-case forms of the IDs: R.id.btn_back is stored as btnBack and
      // R.id.recyclerView_isd as recyclerViewIsd. Search the layout by the ID written here, not by
      // the field name.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardCountry;
      MaterialCardView cardCountry = ViewBindings.findChildViewById(rootView, id);
      if (cardCountry == null) {
        break missingId;
      }

      id = R.id.ed_isd_code;
      EditText edIsdCode = ViewBindings.findChildViewById(rootView, id);
      if (edIsdCode == null) {
        break missingId;
      }

      id = R.id.headerContent;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      TextView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      // The root is taken by cast because ViewBindings.findChildViewById searches only below
      // rootView and would not match the root's own ID.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_isd;
      RecyclerView recyclerViewIsd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIsd == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_area_count;
      TextView tvAreaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCount == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view.
      return new ActivityStdBinding((ConstraintLayout) rootView, btnBack, cardCountry, edIsdCode,
          headerContent, ivFlag, layoutEmptyState, main, progressBar, recyclerViewIsd, topBar,
          tvAreaCount, tvCode, tvCountryCode, tvCountryName);
    }
    // id still holds the ID of the failed lookup, and its resource name goes into the message. For
    // example, a layout lacking tv_area_count yields a message ending in id/tv_area_count, and the
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
