/*
 * Gives typed access to the four text views of the dialog_intro_feature layout. Either inflate
 * overload builds the tree and passes its root to bind, which looks up each required child by id
 * in a fixed order and either returns a binding holding them or throws, naming the first id it
 * cannot find.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class DialogIntroFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allowBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogIntroFeatureBinding(@NonNull LinearLayout rootView, @NonNull TextView allowBtn,
      @NonNull TextView cancelBtn, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.allowBtn = allowBtn;
    this.cancelBtn = cancelBtn;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntroFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntroFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, and attaching happens through
    // addView. Inflating with attach set to true would return the parent instead, so this keeps
    // the new LinearLayout as the root that bind receives.
    View root = inflater.inflate(R.layout.dialog_intro_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntroFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the one that failed. With
    // allow_btn and cancel_btn found but message absent, the error names message and title is
    // never checked.
    missingId: {
      id = R.id.allow_btn;
      TextView allowBtn = ViewBindings.findChildViewById(rootView, id);
      if (allowBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogIntroFeatureBinding((LinearLayout) rootView, allowBtn, cancelBtn, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
