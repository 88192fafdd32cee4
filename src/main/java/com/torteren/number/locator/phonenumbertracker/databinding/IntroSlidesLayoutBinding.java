/*
 * Binds the intro_slides_layout layout: a ConstraintLayout root holding the title and description
 * TextViews, the imgIoc ImageView and the lay_txt LinearLayout. Each inflate call produces a
 * separate binding over a new view tree, so several instances can exist side by side with no
 * shared state. bind looks up description, imgIoc, lay_txt and title in that order and constructs
 * the binding only after all four are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class IntroSlidesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgIoc;

  /**
   * layTxt comes from the id lay_txt, so an exception for it would show lay_txt, not layTxt.
   */
  @NonNull
  public final LinearLayout layTxt;

  @NonNull
  public final TextView title;

  private IntroSlidesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView imgIoc, @NonNull LinearLayout layTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imgIoc = imgIoc;
    this.layTxt = layTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlidesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlidesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_slides_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlidesLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgIoc;
      ImageView imgIoc = ViewBindings.findChildViewById(rootView, id);
      if (imgIoc == null) {
        break missingId;
      }

      id = R.id.lay_txt;
      LinearLayout layTxt = ViewBindings.findChildViewById(rootView, id);
      if (layTxt == null) {
        break missingId;
      }

      // title is looked up last, so if both lay_txt and title are missing, the message names
      // lay_txt, the earlier one.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IntroSlidesLayoutBinding((ConstraintLayout) rootView, description, imgIoc, layTxt,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
