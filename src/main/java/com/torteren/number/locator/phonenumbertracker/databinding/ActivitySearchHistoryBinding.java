/*
 * Binds the activity_search_history layout to typed view fields, so callers reach each child
 * through a field instead of repeated lookups. The inflate overloads build the view tree from the
 * layout resource and hand it to bind. bind looks up every required child by id, then either
 * builds the binding or throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so an instance can only come from bind. Each field then
 * points into the same tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  /**
   * This is the same object that main holds, because bind casts the view it is given and passes it
   * in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackHis;

  @NonNull
  public final ConstraintLayout emptyCons;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView txtEmptySearch;

  /**
   * The constructor is private, so every instance passes through bind's checks; it stores its
   * arguments without checking them again.
   */
  private ActivitySearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackHis, @NonNull ConstraintLayout emptyCons,
      @NonNull ImageView imgEmpty, @NonNull LottieAnimationView lottieEmpty,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerHistory,
      @NonNull ConstraintLayout tb, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView txtEmptySearch) {
    this.rootView = rootView;
    this.btnBackHis = btnBackHis;
    this.emptyCons = emptyCons;
    this.imgEmpty = imgEmpty;
    this.lottieEmpty = lottieEmpty;
    this.main = main;
    this.recyclerHistory = recyclerHistory;
    this.tb = tb;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.txtEmptySearch = txtEmptySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true: the parent only supplies layout
    // parameters, and the addView below does the attaching. That means attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If imgEmpty were absent,
      // btnBackHis and emptyCons would be found, id would hold R.id.imgEmpty, and the later views
      // would never be searched.
      id = R.id.btn_back_his;
      // The search covers the root's descendants. The result is cast to the declared type at this
      // assignment, so a view with this id but of another class throws ClassCastException instead
      // of reaching the null check.
      ImageView btnBackHis = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHis == null) {
        break missingId;
      }

      id = R.id.emptyCons;
      ConstraintLayout emptyCons = ViewBindings.findChildViewById(rootView, id);
      if (emptyCons == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.lottieEmpty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child. If the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.tb;
      ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.txtEmptySearch;
      TextView txtEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySearch == null) {
        break missingId;
      }

      return new ActivitySearchHistoryBinding((ConstraintLayout) rootView, btnBackHis, emptyCons,
          imgEmpty, lottieEmpty, main, recyclerHistory, tb, textView38, textView39, txtEmptySearch);
    }
    // id still holds the id of the failed lookup, so getResourceName gives the name of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
