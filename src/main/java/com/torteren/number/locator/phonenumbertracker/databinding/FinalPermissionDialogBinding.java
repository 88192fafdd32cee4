/*
 * Holds typed references to the six child views of the final_permission_dialog layout: two images,
 * mainText, txtDesp, and the text views YesBtn and noBtn. It follows the same flow as the other
 * binding. inflate always inflates detached and attaches the root itself when asked, and bind
 * finds each id in a fixed order, fails on the first one missing, and only then builds the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

public final class FinalPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView YesBtn;

    @NonNull
    public final ImageView imageView35;

    @NonNull
    public final ImageView imageViewIllustration;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TextView noBtn;

    @NonNull
    public final TextView txtDesp;

    /**
     * Private, so instances only come from bind after every view has been found.
     */
    private FinalPermissionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView YesBtn, @NonNull ImageView imageView35,
            @NonNull ImageView imageViewIllustration, @NonNull TextView mainText,
            @NonNull TextView noBtn, @NonNull TextView txtDesp) {
        this.rootView = rootView;
        this.YesBtn = YesBtn;
        this.imageView35 = imageView35;
        this.imageViewIllustration = imageViewIllustration;
        this.mainText = mainText;
        this.noBtn = noBtn;
        this.txtDesp = txtDesp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FinalPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FinalPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return this layout's root; the parent
        // only supplies its LayoutParams until addView attaches it.
        View root = inflater.inflate(R.layout.final_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FinalPermissionDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this labeled block with id still set to the failing id,
        // which bypasses the return below.
        missingId: {
            id = R.id.YesBtn;
            TextView YesBtn = ViewBindings.findChildViewById(rootView, id);
            if (YesBtn == null) {
                break missingId;
            }

            id = R.id.imageView35;
            ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
            if (imageView35 == null) {
                break missingId;
            }

            id = R.id.imageViewIllustration;
            ImageView imageViewIllustration = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIllustration == null) {
                break missingId;
            }

            id = R.id.mainText;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.noBtn;
            TextView noBtn = ViewBindings.findChildViewById(rootView, id);
            if (noBtn == null) {
                break missingId;
            }

            id = R.id.txtDesp;
            TextView txtDesp = ViewBindings.findChildViewById(rootView, id);
            if (txtDesp == null) {
                break missingId;
            }

            // Casting requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown after all six lookups succeed.
            return new FinalPermissionDialogBinding((ConstraintLayout) rootView, YesBtn,
                    imageView35, imageViewIllustration, mainText, noBtn, txtDesp);
        }
        // Converts the failing numeric id to its package:id/name form. For example, a missing
        // noBtn is reported as id/noBtn, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
