/*
 * Binds the layout_std layout: a RelativeLayout root with three text views found by id. As in the
 * other bindings, inflate hands the tree to bind, and bind throws on the first missing child. The
 * root is exposed twice, as getRoot and as a public field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class LayoutStdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView codeStd;

  @NonNull
  public final TextView countryStd;

  @NonNull
  public final TextView cp;

  /**
   * Same object as rootView. bind takes it from the root itself, not from a child lookup, so it
   * has no id check and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout itemViewLayoutIsd;

  private LayoutStdBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeStd,
      @NonNull TextView countryStd, @NonNull TextView cp,
      @NonNull RelativeLayout itemViewLayoutIsd) {
    this.rootView = rootView;
    this.codeStd = codeStd;
    this.countryStd = countryStd;
    this.cp = cp;
    this.itemViewLayoutIsd = itemViewLayoutIsd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false, so adding to parent happens only through the addView
    // below, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.layout_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order decides which id is reported. When code_std and cp are both absent, the loop stops at
    // code_std, so the message names code_std only.
    missingId: {
      id = R.id.code_std;
      TextView codeStd = ViewBindings.findChildViewById(rootView, id);
      if (codeStd == null) {
        break missingId;
      }

      id = R.id.country_std;
      TextView countryStd = ViewBindings.findChildViewById(rootView, id);
      if (countryStd == null) {
        break missingId;
      }

      id = R.id.cp;
      TextView cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      // This cast and the one in the constructor call below both require a RelativeLayout root, or
      // bind throws ClassCastException.
      RelativeLayout itemViewLayoutIsd = (RelativeLayout) rootView;

      return new LayoutStdBinding((RelativeLayout) rootView, codeStd, countryStd, cp,
          itemViewLayoutIsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
