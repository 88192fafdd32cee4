/*
 * Holds typed references to the views of the activity_gps_tracker layout, so callers reach each
 * widget without their own findViewById calls. Either inflate method turns the layout resource
 * into a view tree and hands its root to bind. bind looks up every required child by id, stops at
 * the first one that is absent and throws, and otherwise passes all the found views to the private
 * constructor. The resulting object only stores these references and shares no state with other
 * instances. getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Implements ViewBinding, whose one method here is getRoot. Every public field is final and filled
 * once, so a binding always points at the views of the single tree it was bound to and must be
 * rebuilt if the layout is inflated again.
 */
public final class ActivityGpsTrackerBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind stores the same object here and in main, so getRoot and main
     * return the same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ImageTraffic;
    @NonNull
    public final TextView Policy;
    @NonNull
    public final MaterialCardView RouteFinder;
    @NonNull
    public final MaterialTextView RouteFinderTxt;
    @NonNull
    public final MaterialTextView SatelliteTxt;
    @NonNull
    public final MaterialCardView Satelliter;
    @NonNull
    public final MaterialCardView TrafficFinder;
    @NonNull
    public final MaterialTextView TrafficFinderTxt;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ConstraintLayout bannerCons;
    /**
     * Looked up under R.id.btn_get_premium. Field names are camel-cased forms of the layout ids,
     * so renaming an id in the XML means changing both the lookup in bind and this field.
     */
    @NonNull
    public final AppCompatButton btnGetPremium;
    @NonNull
    public final TextView cancelSub;
    @NonNull
    public final MaterialCardView cardGpsCamera;
    @NonNull
    public final MaterialCardView cardNearBy;
    @NonNull
    public final MaterialCardView cardPremiumSc;
    @NonNull
    public final MaterialCardView cardRouteFinder;
    @NonNull
    public final MaterialCardView cardSatellite;
    /**
     * Bound from R.id.card_Time_Zone, whose mixed-case, underscored form collapses to
     * cardTimeZone.
     */
    @NonNull
    public final MaterialCardView cardTimeZone;
    @NonNull
    public final MaterialCardView cardTrafficFinder;
    @NonNull
    public final ConstraintLayout cons;
    @NonNull
    public final ConstraintLayout consAd;
    @NonNull
    public final ImageView image29;
    @NonNull
    public final ImageView ivNearBy;
    @NonNull
    public final ShapeableImageView ivRouteFinder;
    @NonNull
    public final ShapeableImageView ivSatellite;
    @NonNull
    public final ShapeableImageView ivTrafficFinderr;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final ShapeableImageView loginRouter;
    @NonNull
    public final MaterialTextView loginRouterTxt;
    /**
     * Not found by lookup like the others. bind casts the root view itself into this field, so it
     * is the same instance as rootView.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final RelativeLayout nativeAdLayRl;
    @NonNull
    public final ConstraintLayout nativeLayout;
    /**
     * Typed as the shimmer library's ShimmerFrameLayout. If the layout puts a different view class
     * under this id, bind's lookup fails with a ClassCastException.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer1;
    @NonNull
    public final TextView terms;
    @NonNull
    public final TextView textView50;
    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout
     * using the platform class under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1NearBy;
    @NonNull
    public final TextView tvDiscountedPrice;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvRemoveAds;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView txtNI;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final MaterialCardView wifiCountryInfo;
    @NonNull
    public final ShapeableImageView wifiListAndInfo;
    @NonNull
    public final MaterialTextView wifiPasswordShowTxt;
    @NonNull
    public final MaterialCardView wifirouterImage;
    /**
     * Bound from R.id.your_card_view_idd, with the underscores dropped and the following letters
     * capitalised.
     */
    @NonNull
    public final MaterialCardView yourCardViewIdd;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded. Many parameters
     * share a type, such as the MaterialCardView ones. Swapping two such arguments in the call in
     * bind would still compile and silently bind a field to the wrong card, so the order here and
     * at that call must stay in step.
     */
    private ActivityGpsTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ImageTraffic,
            @NonNull TextView Policy, @NonNull MaterialCardView RouteFinder,
            @NonNull MaterialTextView RouteFinderTxt, @NonNull MaterialTextView SatelliteTxt,
            @NonNull MaterialCardView Satelliter, @NonNull MaterialCardView TrafficFinder,
            @NonNull MaterialTextView TrafficFinderTxt, @NonNull FrameLayout adContainer,
            @NonNull ConstraintLayout bannerCons, @NonNull AppCompatButton btnGetPremium,
            @NonNull TextView cancelSub, @NonNull MaterialCardView cardGpsCamera,
            @NonNull MaterialCardView cardNearBy, @NonNull MaterialCardView cardPremiumSc,
            @NonNull MaterialCardView cardRouteFinder, @NonNull MaterialCardView cardSatellite,
            @NonNull MaterialCardView cardTimeZone, @NonNull MaterialCardView cardTrafficFinder,
            @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consAd, @NonNull ImageView image29,
            @NonNull ImageView ivNearBy, @NonNull ShapeableImageView ivRouteFinder,
            @NonNull ShapeableImageView ivSatellite, @NonNull ShapeableImageView ivTrafficFinderr,
            @NonNull LinearLayout linearLayout7, @NonNull ShapeableImageView loginRouter,
            @NonNull MaterialTextView loginRouterTxt, @NonNull ConstraintLayout main,
            @NonNull RelativeLayout nativeAdLayRl, @NonNull ConstraintLayout nativeLayout,
            @NonNull ShimmerFrameLayout shimmerViewContainer1, @NonNull TextView terms,
            @NonNull TextView textView50, @NonNull Toolbar toolbar, @NonNull TextView tv1NearBy,
            @NonNull TextView tvDiscountedPrice, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPercent,
            @NonNull TextView tvRemoveAds, @NonNull TextView tvSize, @NonNull TextView txtNI,
            @NonNull View view5, @NonNull View view6, @NonNull MaterialCardView wifiCountryInfo,
            @NonNull ShapeableImageView wifiListAndInfo, @NonNull MaterialTextView wifiPasswordShowTxt,
            @NonNull MaterialCardView wifirouterImage, @NonNull MaterialCardView yourCardViewIdd) {
        // Only references are stored. No listener, text or visibility is touched, so the views
        // keep whatever state inflation gave them.
        this.rootView = rootView;
        this.ImageTraffic = ImageTraffic;
        this.Policy = Policy;
        this.RouteFinder = RouteFinder;
        this.RouteFinderTxt = RouteFinderTxt;
        this.SatelliteTxt = SatelliteTxt;
        this.Satelliter = Satelliter;
        this.TrafficFinder = TrafficFinder;
        this.TrafficFinderTxt = TrafficFinderTxt;
        this.adContainer = adContainer;
        this.bannerCons = bannerCons;
        this.btnGetPremium = btnGetPremium;
        this.cancelSub = cancelSub;
        this.cardGpsCamera = cardGpsCamera;
        this.cardNearBy = cardNearBy;
        this.cardPremiumSc = cardPremiumSc;
        this.cardRouteFinder = cardRouteFinder;
        this.cardSatellite = cardSatellite;
        this.cardTimeZone = cardTimeZone;
        this.cardTrafficFinder = cardTrafficFinder;
        this.cons = cons;
        this.consAd = consAd;
        this.image29 = image29;
        this.ivNearBy = ivNearBy;
        this.ivRouteFinder = ivRouteFinder;
        this.ivSatellite = ivSatellite;
        this.ivTrafficFinderr = ivTrafficFinderr;
        this.linearLayout7 = linearLayout7;
        this.loginRouter = loginRouter;
        this.loginRouterTxt = loginRouterTxt;
        this.main = main;
        this.nativeAdLayRl = nativeAdLayRl;
        this.nativeLayout = nativeLayout;
        this.shimmerViewContainer1 = shimmerViewContainer1;
        this.terms = terms;
        this.textView50 = textView50;
        this.toolbar = toolbar;
        this.tv1NearBy = tv1NearBy;
        this.tvDiscountedPrice = tvDiscountedPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPercent = tvPercent;
        this.tvRemoveAds = tvRemoveAds;
        this.tvSize = tvSize;
        this.txtNI = txtNI;
        this.view5 = view5;
        this.view6 = view6;
        this.wifiCountryInfo = wifiCountryInfo;
        this.wifiListAndInfo = wifiListAndInfo;
        this.wifiPasswordShowTxt = wifiPasswordShowTxt;
        this.wifirouterImage = wifirouterImage;
        this.yourCardViewIdd = yourCardViewIdd;
    }

    /**
     * Returns the root stored at construction. The narrower ConstraintLayout return type is a
     * covariant override of ViewBinding's View-returning getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form: it inflates with no parent and no attachment. The returned root therefore
     * gets no layout params from a container until something adds it to one.
     */
    @NonNull
    public static ActivityGpsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false skips the parent.addView step in the other
        // overload, so the null never reaches that call.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent and then binds it. When attachToParent is true, parent
     * must be non-null, because the root is added through parent.addView and a null parent fails
     * there with a NullPointerException.
     */
    @NonNull
    public static ActivityGpsTrackerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. When LayoutInflater attaches, it returns the
        // parent rather than the new layout, so inflating unattached keeps the layout's own root
        // in hand for bind. A non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.activity_gps_tracker, parent, false);
        // Attachment happens here instead, after inflation, which gives the same final tree as
        // inflating attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child surfaces from bind as a NullPointerException. By then the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Binds an existing tree. Lookups run in a fixed order and the first absent id ends the
     * search. A view that is present but of the wrong class fails at its assignment with
     * ClassCastException instead, since the generic lookup result is cast to the declared local
     * type there.
     */
    @NonNull
    public static ActivityGpsTrackerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because it is reassigned before each search, its
        // value after leaving the block is exactly the id that was not found.
        int id;
        // Labeled block used as a forward jump. Every null check breaks out to the error path
        // below, and only a run that reaches the return inside avoids it.
        missingId: {
            // ViewBindings.findChildViewById walks the root's direct children in order and calls
            // findViewById on each, returning null when none matches. The root itself is never
            // matched. If two descendants share an id, the one under the earliest child wins.
            id = R.id.ImageTraffic;
            ImageView ImageTraffic = ViewBindings.findChildViewById(rootView, id);
            if (ImageTraffic == null) {
                break missingId;
            }

            // Worked case: if the layout lacks this view, id is left at R.id.Policy and the block
            // is exited. The thrown message then names that resource, and no later id such as
            // RouteFinder is even searched.
            id = R.id.Policy;
            TextView Policy = ViewBindings.findChildViewById(rootView, id);
            if (Policy == null) {
                break missingId;
            }

            id = R.id.RouteFinder;
            MaterialCardView RouteFinder = ViewBindings.findChildViewById(rootView, id);
            if (RouteFinder == null) {
                break missingId;
            }

            id = R.id.RouteFinderTxt;
            MaterialTextView RouteFinderTxt = ViewBindings.findChildViewById(rootView, id);
            if (RouteFinderTxt == null) {
                break missingId;
            }

            id = R.id.SatelliteTxt;
            MaterialTextView SatelliteTxt = ViewBindings.findChildViewById(rootView, id);
            if (SatelliteTxt == null) {
                break missingId;
            }

            id = R.id.Satelliter;
            MaterialCardView Satelliter = ViewBindings.findChildViewById(rootView, id);
            if (Satelliter == null) {
                break missingId;
            }

            id = R.id.TrafficFinder;
            MaterialCardView TrafficFinder = ViewBindings.findChildViewById(rootView, id);
            if (TrafficFinder == null) {
                break missingId;
            }

            id = R.id.TrafficFinderTxt;
            MaterialTextView TrafficFinderTxt = ViewBindings.findChildViewById(rootView, id);
            if (TrafficFinderTxt == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bannerCons;
            ConstraintLayout bannerCons = ViewBindings.findChildViewById(rootView, id);
            if (bannerCons == null) {
                break missingId;
            }

            id = R.id.btn_get_premium;
            AppCompatButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.cancelSub;
            TextView cancelSub = ViewBindings.findChildViewById(rootView, id);
            if (cancelSub == null) {
                break missingId;
            }

            id = R.id.cardGpsCamera;
            MaterialCardView cardGpsCamera = ViewBindings.findChildViewById(rootView, id);
            if (cardGpsCamera == null) {
                break missingId;
            }

            id = R.id.cardNearBy;
            MaterialCardView cardNearBy = ViewBindings.findChildViewById(rootView, id);
            if (cardNearBy == null) {
                break missingId;
            }

            id = R.id.cardPremiumSc;
            MaterialCardView cardPremiumSc = ViewBindings.findChildViewById(rootView, id);
            if (cardPremiumSc == null) {
                break missingId;
            }

            id = R.id.cardRouteFinder;
            MaterialCardView cardRouteFinder = ViewBindings.findChildViewById(rootView, id);
            if (cardRouteFinder == null) {
                break missingId;
            }

            id = R.id.cardSatellite;
            MaterialCardView cardSatellite = ViewBindings.findChildViewById(rootView, id);
            if (cardSatellite == null) {
                break missingId;
            }

            id = R.id.card_Time_Zone;
            MaterialCardView cardTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (cardTimeZone == null) {
                break missingId;
            }

            id = R.id.cardTrafficFinder;
            MaterialCardView cardTrafficFinder = ViewBindings.findChildViewById(rootView, id);
            if (cardTrafficFinder == null) {
                break missingId;
            }

            id = R.id.cons;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.consAd;
            ConstraintLayout consAd = ViewBindings.findChildViewById(rootView, id);
            if (consAd == null) {
                break missingId;
            }

            id = R.id.image29;
            ImageView image29 = ViewBindings.findChildViewById(rootView, id);
            if (image29 == null) {
                break missingId;
            }

            id = R.id.ivNearBy;
            ImageView ivNearBy = ViewBindings.findChildViewById(rootView, id);
            if (ivNearBy == null) {
                break missingId;
            }

            id = R.id.ivRouteFinder;
            ShapeableImageView ivRouteFinder = ViewBindings.findChildViewById(rootView, id);
            if (ivRouteFinder == null) {
                break missingId;
            }

            id = R.id.ivSatellite;
            ShapeableImageView ivSatellite = ViewBindings.findChildViewById(rootView, id);
            if (ivSatellite == null) {
                break missingId;
            }

            id = R.id.ivTrafficFinderr;
            ShapeableImageView ivTrafficFinderr = ViewBindings.findChildViewById(rootView, id);
            if (ivTrafficFinderr == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = R.id.loginRouter;
            ShapeableImageView loginRouter = ViewBindings.findChildViewById(rootView, id);
            if (loginRouter == null) {
                break missingId;
            }

            id = R.id.loginRouterTxt;
            MaterialTextView loginRouterTxt = ViewBindings.findChildViewById(rootView, id);
            if (loginRouterTxt == null) {
                break missingId;
            }

            // The root is taken by cast rather than by lookup, since the search covers only
            // descendants. If the inflated root is not a ConstraintLayout, this throws
            // ClassCastException. That can happen only after the earlier lookups have all
            // succeeded, so a missing earlier child is reported first.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Ids in this stretch mix snake_case, such as native_ad_lay_rl, with camelCase, such
            // as nativeLayout. The field name is the camel-cased form in either case, so search
            // the layout for the underscore form when tracing a field back to its XML.
            id = R.id.native_ad_lay_rl;
            RelativeLayout nativeAdLayRl = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayRl == null) {
                break missingId;
            }

            id = R.id.nativeLayout;
            ConstraintLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container1;
            ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer1 == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.textView50;
            TextView textView50 = ViewBindings.findChildViewById(rootView, id);
            if (textView50 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv1NearBy;
            TextView tv1NearBy = ViewBindings.findChildViewById(rootView, id);
            if (tv1NearBy == null) {
                break missingId;
            }

            // tv_discounted_price and tv_original_price are separate ids bound to separate fields.
            // Nothing here links their contents, so any relation between the two texts is left to
            // the code that fills them.
            id = R.id.tv_discounted_price;
            TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountedPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tvRemoveAds;
            TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveAds == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.txtNI;
            TextView txtNI = ViewBindings.findChildViewById(rootView, id);
            if (txtNI == null) {
                break missingId;
            }

            // view5 and view6 are typed as plain View. Any view class under these ids is accepted,
            // so no cast can fail for them.
            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.wifi_country_info;
            MaterialCardView wifiCountryInfo = ViewBindings.findChildViewById(rootView, id);
            if (wifiCountryInfo == null) {
                break missingId;
            }

            id = R.id.wifiListAndInfo;
            ShapeableImageView wifiListAndInfo = ViewBindings.findChildViewById(rootView, id);
            if (wifiListAndInfo == null) {
                break missingId;
            }

            id = R.id.wifiPasswordShowTxt;
            MaterialTextView wifiPasswordShowTxt = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordShowTxt == null) {
                break missingId;
            }

            id = R.id.wifirouterImage;
            MaterialCardView wifirouterImage = ViewBindings.findChildViewById(rootView, id);
            if (wifirouterImage == null) {
                break missingId;
            }

            // Last required lookup. Getting past its check means every id was found.
            id = R.id.your_card_view_idd;
            MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
            if (yourCardViewIdd == null) {
                break missingId;
            }

            // Builds the binding only on the all-found path. The cast root is passed first and
            // main is the same object, filling both fields. The argument order mirrors the
            // constructor's parameter list one to one.
            return new ActivityGpsTrackerBinding((ConstraintLayout) rootView, ImageTraffic, Policy,
                    RouteFinder, RouteFinderTxt, SatelliteTxt, Satelliter, TrafficFinder,
                    TrafficFinderTxt, adContainer, bannerCons, btnGetPremium, cancelSub,
                    cardGpsCamera, cardNearBy, cardPremiumSc, cardRouteFinder, cardSatellite,
                    cardTimeZone, cardTrafficFinder, cons, consAd, image29, ivNearBy, ivRouteFinder,
                    ivSatellite, ivTrafficFinderr, linearLayout7, loginRouter, loginRouterTxt, main,
                    nativeAdLayRl, nativeLayout, shimmerViewContainer1, terms, textView50, toolbar,
                    tv1NearBy, tvDiscountedPrice, tvOriginalPrice, tvPercent, tvRemoveAds, tvSize,
                    txtNI, view5, view6, wifiCountryInfo, wifiListAndInfo, wifiPasswordShowTxt,
                    wifirouterImage, yourCardViewIdd);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // package:type/entry resource name, so the message names the layout entry rather than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate are not forced to
        // catch it. It signals that the layout and this class disagree about which views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
