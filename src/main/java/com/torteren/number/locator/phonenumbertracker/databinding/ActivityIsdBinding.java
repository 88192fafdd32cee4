/*
 * Binds the views of the activity_isd layout to fourteen typed, final public references, among
 * them an EditText, a RecyclerView and a progress indicator. Both inflate overloads funnel into
 * bind, which finds each view by id under the root and passes them all to the private constructor.
 * If any id is not found, bind stops with a NullPointerException naming that id, so it never
 * returns a partly filled binding.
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

public final class ActivityIsdBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; main holds the same object.
   */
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
   * Filled by casting the root in bind rather than by an id lookup, so it equals what getRoot
   * returns.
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
   * Only bind calls this, after every view has been found, so all arguments are non-null.
   */
  private ActivityIsdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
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

  @NonNull
  public static ActivityIsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it; the next step adds it only when asked.
    View root = inflater.inflate(R.layout.activity_isd, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first absent view ends the search. rootView must be a
   * ConstraintLayout because it is cast both for main and for the root field.
   */
  @NonNull
  public static ActivityIsdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that failed; for
    // example, if only tv_area_count is absent, the exception names that id.
    missingId: {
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

    // The root is used as main directly; there is no lookup, so no break can happen at this step.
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

    return new ActivityIsdBinding((ConstraintLayout) rootView, btnBack, cardCountry, edIsdCode,
        headerContent, ivFlag, layoutEmptyState, main, progressBar, recyclerViewIsd, topBar,
        tvAreaCount, tvCode, tvCountryCode, tvCountryName);
    }
    // Reached only through a break from the block above; the numeric id is turned into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
