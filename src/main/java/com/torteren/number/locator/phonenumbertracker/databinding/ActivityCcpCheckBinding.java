/*
 * Binds the four child views of the activity_ccp_check layout, plus its root, to final fields.
 * Both inflate overloads end in bind, which looks up each child by ID, returns a binding when all
 * are present, and otherwise throws an exception naming the first missing ID.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Created only through bind; the constructor just stores the references that bind has already
 * checked.
 */
public final class ActivityCcpCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCountry;

  @NonNull
  public final TextView ivFlag;

  /**
   * This is the root view itself, not a looked-up child, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  private ActivityCcpCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCountry, @NonNull TextView ivFlag,
      @NonNull ConstraintLayout main, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.cardCountry = cardCountry;
    this.ivFlag = ivFlag;
    this.main = main;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcpCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcpCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; if attachToParent is true, the root is
    // added to parent on the next line.
    View root = inflater.inflate(R.layout.activity_ccp_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcpCheckBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cardCountry;
      MaterialCardView cardCountry = ViewBindings.findChildViewById(rootView, id);
      if (cardCountry == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      // ivFlag is bound as a TextView, so the view with this ID in the layout must be a TextView
      // or a subclass of one.
      TextView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The root is cast rather than searched, and the cast fails if the layout's top view is not
      // a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityCcpCheckBinding((ConstraintLayout) rootView, cardCountry, ivFlag, main,
          tvCountryCode, tvCountryName);
    }
    // The numeric ID left in id after the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
