/*
 * Binds the internet_dialog layout, a CardView root with two TextViews, exitInternet and retry.
 * inflate builds the tree, and bind resolves exitInternet first and retry second, creating the
 * binding only if both exist. getRoot returns the CardView itself, so a caller can place the whole
 * layout while using the two fields to reach the text views.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class InternetDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView exitInternet;

  @NonNull
  public final TextView retry;

  private InternetDialogBinding(@NonNull CardView rootView, @NonNull TextView exitInternet,
      @NonNull TextView retry) {
    this.rootView = rootView;
    this.exitInternet = exitInternet;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as from the one-argument inflate, leaves the root without parent layout
    // params. A non-null parent supplies them, even though attaching waits for addView.
    View root = inflater.inflate(R.layout.internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialogBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.exitInternet;
      TextView exitInternet = ViewBindings.findChildViewById(rootView, id);
      if (exitInternet == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new InternetDialogBinding((CardView) rootView, exitInternet, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
