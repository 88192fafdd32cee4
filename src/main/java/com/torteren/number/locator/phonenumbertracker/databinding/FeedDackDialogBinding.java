/*
 * Holds typed references to every view in the feed_dack_dialog layout: a rating bar, a feedback
 * text field with its input layout, a character-count label, a rating message, a subtitle, an icon
 * and two buttons. Callers get an instance either from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a view they have already inflated. bind looks up
 * ten child ids in a fixed order and constructs the binding only when all of them are found. Every
 * field is final and is set once in the private constructor, so a binding never changes which
 * views it points at.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torteren.number.locator.phonenumbertracker.R;

public final class FeedDackDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLater;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final TextInputEditText etFeedback;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llFeedbackInput;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvCharCount;

    @NonNull
    public final TextView tvRatingMessage;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every view is present.
     */
    private FeedDackDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLater, @NonNull AppCompatButton btnSubmit,
            @NonNull TextInputEditText etFeedback, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llFeedbackInput, @NonNull RatingBar ratingBar,
            @NonNull TextInputLayout textInputLayout, @NonNull TextView tvCharCount,
            @NonNull TextView tvRatingMessage, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
        this.ivIcon = ivIcon;
        this.llFeedbackInput = llFeedbackInput;
        this.ratingBar = ratingBar;
        this.textInputLayout = textInputLayout;
        this.tvCharCount = tvCharCount;
        this.tvRatingMessage = tvRatingMessage;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static FeedDackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the returned root belongs to no view group until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedDackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so LayoutInflater returns the layout's own
        // root rather than the parent. The parent, when given, still supplies the root's
        // LayoutParams, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.feed_dack_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedDackDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the failing resource id
        // and skips the return, so control reaches the code after the block only on a missing
        // view.
        missingId: {
            id = R.id.btnLater;
            AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llFeedbackInput;
            LinearLayout llFeedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (llFeedbackInput == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tvCharCount;
            TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCharCount == null) {
                break missingId;
            }

            id = R.id.tvRatingMessage;
            TextView tvRatingMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingMessage == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here even when every child is found.
            return new FeedDackDialogBinding((ConstraintLayout) rootView, btnLater, btnSubmit,
                    etFeedback, ivIcon, llFeedbackInput, ratingBar, textInputLayout, tvCharCount,
                    tvRatingMessage, tvSubtitle);
        }
        // getResourceName turns the numeric id into a package:id/name string. For example, if
        // btnLater and btnSubmit are found but etFeedback is not, id still holds R.id.etFeedback
        // and the message ends with id/etFeedback.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with some
        // views missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
