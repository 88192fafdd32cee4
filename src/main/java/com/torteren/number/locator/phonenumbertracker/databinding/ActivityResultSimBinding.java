/*
 * Maps an inflated activity_result_sim layout onto typed, final references to its views. Either
 * inflate overload builds the tree and passes its root to bind, or bind is called directly on an
 * existing tree. bind looks up 13 descendant views by ID in a fixed order, casts each to its
 * declared class, and calls the private constructor only when all of them are found. Every public
 * field of an instance is therefore non-null, and main is the same object that getRoot returns.
 * The first absent ID ends binding with a NullPointerException that names it.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

public final class ActivityResultSimBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot. bind casts the given view to
     * ConstraintLayout, so a root of a different class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewHome;

    @NonNull
    public final ConstraintLayout consMoreDetails;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RelativeLayout nativeAdLayRl;

    @NonNull
    public final MaterialCardView nativeContainer1;

    @NonNull
    public final ConstraintLayout nativeLayout;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView plholderHome;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer1;

    @NonNull
    public final TextView textView45;

    /**
     * Declared as the AppCompat Toolbar, not android.widget.Toolbar. The cast in bind needs the
     * layout to use the AppCompat class, or a subclass of it, under the toolbar ID.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The binding only stores this WebView; it loads nothing into it and changes none of its
     * settings.
     */
    @NonNull
    public final WebView webviewSim;

    @NonNull
    public final MaterialCardView yourCardViewIdd;

    /**
     * Private, so only bind can build an instance, and only after its null checks. The argument
     * order in bind must match this parameter order. Several parameters share a type, so a swapped
     * pair would still compile.
     */
    private ActivityResultSimBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewHome, @NonNull ConstraintLayout consMoreDetails, @NonNull ImageView imageView5, @NonNull ConstraintLayout main, @NonNull RelativeLayout nativeAdLayRl, @NonNull MaterialCardView nativeContainer1, @NonNull ConstraintLayout nativeLayout, @NonNull TextView number, @NonNull TextView plholderHome, @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull TextView textView45, @NonNull Toolbar toolbar, @NonNull WebView webviewSim, @NonNull MaterialCardView yourCardViewIdd) {
        this.rootView = rootView;
        this.adViewHome = adViewHome;
        this.consMoreDetails = consMoreDetails;
        this.imageView5 = imageView5;
        this.main = main;
        this.nativeAdLayRl = nativeAdLayRl;
        this.nativeContainer1 = nativeContainer1;
        this.nativeLayout = nativeLayout;
        this.number = number;
        this.plholderHome = plholderHome;
        this.shimmerViewContainer1 = shimmerViewContainer1;
        this.textView45 = textView45;
        this.toolbar = toolbar;
        this.webviewSim = webviewSim;
        this.yourCardViewIdd = yourCardViewIdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityResultSimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultSimBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflated root, not parent, is returned and
        // bound. A given parent still supplies the root's layout params. parent must be non-null
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_result_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultSimBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a failed check it still holds the
        // missing view's ID for the message below.
        int id;
        missingId:
        {
            id = R.id.adView_home;
            FrameLayout adViewHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adViewHome != null) {
                id = R.id.consMoreDetails;
                ConstraintLayout consMoreDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (consMoreDetails != null) {
                    id = R.id.imageView5;
                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView5 != null) {
                        // The root fills the main slot by a cast, with no search and no null
                        // check. ViewBindings.findChildViewById looks only among the root's
                        // children, so a lookup would not find the root in any case.
                        ConstraintLayout main = (ConstraintLayout) rootView;
                        id = R.id.native_ad_lay_rl;
                        RelativeLayout nativeAdLayRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (nativeAdLayRl != null) {
                            id = R.id.native_container1;
                            MaterialCardView nativeContainer1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (nativeContainer1 != null) {
                                id = R.id.nativeLayout;
                                ConstraintLayout nativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (nativeLayout != null) {
                                    id = R.id.number;
                                    TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (number != null) {
                                        id = R.id.plholderHome;
                                        TextView plholderHome = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (plholderHome != null) {
                                            id = R.id.shimmer_view_container1;
                                            ShimmerFrameLayout shimmerViewContainer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shimmerViewContainer1 != null) {
                                                id = R.id.textView45;
                                                TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView45 != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.webviewSim;
                                                        WebView webviewSim = (WebView) ViewBindings.findChildViewById(rootView, id);
                                                        if (webviewSim != null) {
                                                            id = R.id.your_card_view_idd;
                                                            MaterialCardView yourCardViewIdd = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (yourCardViewIdd != null) {
                                                                // Reached only when all 13 lookups succeeded.
                                                                // rootView and main receive the same object.
                                                                return new ActivityResultSimBinding((ConstraintLayout) rootView, adViewHome,
                                                                        consMoreDetails, imageView5, main, nativeAdLayRl, nativeContainer1,
                                                                        nativeLayout, number, plholderHome, shimmerViewContainer1, textView45,
                                                                        toolbar, webviewSim, yourCardViewIdd);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, because nothing after it is checked. For
        // example, if webviewSim is missing, the lookups stop after toolbar and id still equals
        // R.id.webviewSim. getResourceName then turns it into a package:id/webviewSim string that
        // is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
