/*
 * Maps an inflated activity_result_locator layout onto typed, final references to its views, so
 * callers need no findViewById calls or casts of their own. Either inflate overload builds the
 * tree and passes its root to bind, or bind is called directly on a tree that already exists. bind
 * looks up 29 descendant views by ID in a fixed order and casts each one to its declared class.
 * Only when every lookup succeeds does it call the private constructor, so every public field of
 * an instance is non-null. The first absent ID ends binding with a NullPointerException that names
 * it.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Beyond the references
 * fixed at construction it holds no state, so an instance stays bound to one view tree for its
 * whole lifetime.
 */
public final class ActivityResultLocatorBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind casts the given
     * view to ConstraintLayout, so a layout whose root is another class fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First ID that bind checks. If it is absent, no other lookup runs and the exception names
     * adView_home.
     */
    @NonNull
    public final FrameLayout adViewHome;

    @NonNull
    public final ConstraintLayout bannerCons;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout callBtn;

    @NonNull
    public final ConstraintLayout consAd;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final LinearLayout copyBtnMain;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageViewCountry;

    @NonNull
    public final ImageView imgCountry;

    @NonNull
    public final ImageView imgNumber;

    @NonNull
    public final ImageView imgTime;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * Typed as Lottie's LottieAnimationView. bind's cast needs the layout to declare that class,
     * or a subclass of it, under lottieMap, or it throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieMap;

    /**
     * Same object as rootView, because bind fills both from the one root cast. main therefore
     * needs no lookup of its own and can never be the missing ID that gets reported.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout messageBtn;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout nativeAdLayRl;

    @NonNull
    public final ConstraintLayout nativeLayout;

    @NonNull
    public final TextView plholderHome;

    @NonNull
    public final LinearLayout saveBtn;

    @NonNull
    public final TextView searchAgain;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout. As with every field, a plain FrameLayout
     * under this ID in the layout would make bind's cast fail.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer1;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final RelativeLayout topLay;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeZone;

    /**
     * Last ID checked. It is only searched for after all 28 earlier lookups have succeeded, so its
     * absence is reported only when every other view is present.
     */
    @NonNull
    public final MaterialCardView yourCardViewIdd;

    /**
     * Private, so bind is the only way to create an instance, and that is what guarantees every
     * argument has already passed a null check. The argument order in bind must match this
     * parameter order exactly. Many parameters share a type, so a swapped pair would still compile
     * and bind the wrong views.
     */
    private ActivityResultLocatorBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewHome, @NonNull ConstraintLayout bannerCons, @NonNull ImageView btnBack, @NonNull LinearLayout callBtn, @NonNull ConstraintLayout consAd, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout copyBtnMain, @NonNull ImageView imageView6, @NonNull ImageView imageViewCountry, @NonNull ImageView imgCountry, @NonNull ImageView imgNumber, @NonNull ImageView imgTime, @NonNull LinearLayout linearLayout2, @NonNull LottieAnimationView lottieMap, @NonNull ConstraintLayout main, @NonNull LinearLayout messageBtn, @NonNull TextView name, @NonNull RelativeLayout nativeAdLayRl, @NonNull ConstraintLayout nativeLayout, @NonNull TextView plholderHome, @NonNull LinearLayout saveBtn, @NonNull TextView searchAgain, @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull TextView textView12, @NonNull RelativeLayout topLay, @NonNull TextView tvCountry, @NonNull TextView tvNumber, @NonNull TextView tvTime, @NonNull TextView tvTimeZone, @NonNull MaterialCardView yourCardViewIdd) {
        this.rootView = rootView;
        this.adViewHome = adViewHome;
        this.bannerCons = bannerCons;
        this.btnBack = btnBack;
        this.callBtn = callBtn;
        this.consAd = consAd;
        this.constraintLayout3 = constraintLayout3;
        this.copyBtnMain = copyBtnMain;
        this.imageView6 = imageView6;
        this.imageViewCountry = imageViewCountry;
        this.imgCountry = imgCountry;
        this.imgNumber = imgNumber;
        this.imgTime = imgTime;
        this.linearLayout2 = linearLayout2;
        this.lottieMap = lottieMap;
        this.main = main;
        this.messageBtn = messageBtn;
        this.name = name;
        this.nativeAdLayRl = nativeAdLayRl;
        this.nativeLayout = nativeLayout;
        this.plholderHome = plholderHome;
        this.saveBtn = saveBtn;
        this.searchAgain = searchAgain;
        this.shimmerViewContainer1 = shimmerViewContainer1;
        this.textView12 = textView12;
        this.topLay = topLay;
        this.tvCountry = tvCountry;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTimeZone = tvTimeZone;
        this.yourCardViewIdd = yourCardViewIdd;
    }

    /**
     * Returns the same ConstraintLayout that bind received. It is never null, because bind casts
     * the root rather than looking it up.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Overload with no parent: the root gets no layout params derived from a parent and is
     * attached to nothing.
     */
    @NonNull
    public static ActivityResultLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ActivityResultLocatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false even when the caller asks to attach. With true,
        // LayoutInflater would return the parent instead of the layout's own root, and bind would
        // then search the wrong view. A non-null parent still lets LayoutInflater build the root's
        // layout params from it.
        View root = inflater.inflate(R.layout.activity_result_locator, parent, false);
        // Attaching by hand after inflation keeps the inflated root, not the parent, as the view
        // that gets bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces here as the NullPointerException from bind, possibly after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree already built from activity_result_locator and does no inflation of its
     * own. The tree is referenced only through the returned instance.
     */
    @NonNull
    public static ActivityResultLocatorBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step assigns it before searching, so when a
        // check fails it still names the view that was not found, and the throw below reports it.
        int id;
        // Every null check nests inside the previous one. The first missing view stops all later
        // lookups, and control drops out of this block to the throw; only full success returns
        // from inside it.
        missingId:
        {
            id = R.id.adView_home;
            // ViewBindings.findChildViewById searches the root's children, so the root's own ID is
            // never matched here. The cast throws ClassCastException if the layout declares a view
            // of a different class under this ID.
            FrameLayout adViewHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            // A null here means the tree passed to bind has no adView_home below its root, and
            // every remaining lookup is skipped.
            if (adViewHome != null) {
                id = R.id.bannerCons;
                ConstraintLayout bannerCons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (bannerCons != null) {
                    id = R.id.btn_back;
                    ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (btnBack != null) {
                        id = R.id.call_btn;
                        LinearLayout callBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (callBtn != null) {
                            id = R.id.consAd;
                            ConstraintLayout consAd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (consAd != null) {
                                id = R.id.constraintLayout3;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout3 != null) {
                                    id = R.id.copy_btn_main;
                                    LinearLayout copyBtnMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (copyBtnMain != null) {
                                        id = R.id.imageView6;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView6 != null) {
                                            id = R.id.image_view_country;
                                            ImageView imageViewCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageViewCountry != null) {
                                                id = R.id.imgCountry;
                                                ImageView imgCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imgCountry != null) {
                                                    id = R.id.imgNumber;
                                                    ImageView imgNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imgNumber != null) {
                                                        id = R.id.imgTime;
                                                        ImageView imgTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imgTime != null) {
                                                            id = R.id.linearLayout2;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.lottieMap;
                                                                LottieAnimationView lottieMap = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                if (lottieMap != null) {
                                                                    // The root itself fills the main slot, so it is cast
                                                                    // instead of searched for, and no null check
                                                                    // follows.
                                                                    ConstraintLayout main = (ConstraintLayout) rootView;
                                                                    id = R.id.message_btn;
                                                                    LinearLayout messageBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (messageBtn != null) {
                                                                        id = R.id.name;
                                                                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (name != null) {
                                                                            id = R.id.native_ad_lay_rl;
                                                                            RelativeLayout nativeAdLayRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (nativeAdLayRl != null) {
                                                                                id = R.id.nativeLayout;
                                                                                ConstraintLayout nativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (nativeLayout != null) {
                                                                                    id = R.id.plholderHome;
                                                                                    TextView plholderHome = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (plholderHome != null) {
                                                                                        id = R.id.save_btn;
                                                                                        LinearLayout saveBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (saveBtn != null) {
                                                                                            id = R.id.searchAgain;
                                                                                            TextView searchAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (searchAgain != null) {
                                                                                                id = R.id.shimmer_view_container1;
                                                                                                ShimmerFrameLayout shimmerViewContainer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (shimmerViewContainer1 != null) {
                                                                                                    id = R.id.textView12;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView12 != null) {
                                                                                                        id = R.id.top_lay;
                                                                                                        RelativeLayout topLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (topLay != null) {
                                                                                                            id = R.id.tv_country;
                                                                                                            TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvCountry != null) {
                                                                                                                id = R.id.tv_number;
                                                                                                                TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNumber != null) {
                                                                                                                    id = R.id.tv_time;
                                                                                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvTime != null) {
                                                                                                                        id = R.id.tv_timeZone;
                                                                                                                        TextView tvTimeZone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvTimeZone != null) {
                                                                                                                            id = R.id.your_card_view_idd;
                                                                                                                            MaterialCardView yourCardViewIdd = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (yourCardViewIdd != null) {
                                                                                                                                // Reached only when all 29 lookups are non-null.
                                                                                                                                // rootView and main receive the same object.
                                                                                                                                return new ActivityResultLocatorBinding((ConstraintLayout) rootView, adViewHome,
                                                                                                                                        bannerCons, btnBack, callBtn, consAd, constraintLayout3, copyBtnMain,
                                                                                                                                        imageView6, imageViewCountry, imgCountry, imgNumber, imgTime, linearLayout2,
                                                                                                                                        lottieMap, main, messageBtn, name, nativeAdLayRl, nativeLayout,
                                                                                                                                        plholderHome, saveBtn, searchAgain, shimmerViewContainer1, textView12,
                                                                                                                                        topLay, tvCountry, tvNumber, tvTime, tvTimeZone, yourCardViewIdd);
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
            }
        }
        // Reports the first missing ID in lookup order. For example, if tv_number is absent, the
        // lookups stop after tv_country and id still holds R.id.tv_number. getResourceName then
        // turns it into a package:id/tv_number string that is appended to the message. The
        // exception type is NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
