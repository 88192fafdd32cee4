/*
 * Binds the views of the activity_ccp_picker layout (a search field, a list, a placeholder text
 * view and a FrameLayout) to final typed fields. The inflate overloads create the view tree and
 * pass its root to bind. bind resolves each child by ID and builds the binding only if all are
 * found; otherwise it throws an exception with the resource name of the first one missing.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

/**
 * The private constructor means instances come only from bind, after every lookup has succeeded.
 */
public final class ActivityCcpPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound through the underscored ID adView_home; the field name is the camel-case form.
   */
  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final EditText etSearch;

  /**
   * Refers to the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final RecyclerView rvCountries;

  private ActivityCcpPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewHome, @NonNull EditText etSearch, @NonNull ConstraintLayout main,
      @NonNull TextView plholderHome, @NonNull RecyclerView rvCountries) {
    this.rootView = rootView;
    this.adViewHome = adViewHome;
    this.etSearch = etSearch;
    this.main = main;
    this.plholderHome = plholderHome;
    this.rvCountries = rvCountries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcpPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcpPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, when given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_ccp_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcpPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the most recent lookup, which after a break is the one that
    // failed.
    missingId: {
      id = R.id.adView_home;
      FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up; the cast throws if the layout's top
      // view is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.plholderHome;
      TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
      if (plholderHome == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      return new ActivityCcpPickerBinding((ConstraintLayout) rootView, adViewHome, etSearch, main,
          plholderHome, rvCountries);
    }
    // Converts the failed int ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
