/*
 * Binds the views of the activity_language layout to typed, non-null fields so callers reach each
 * one without repeated id lookups. Instances come only through the static inflate overloads or
 * bind. inflate builds the view tree from R.layout.activity_language and hands its root to bind,
 * which looks up every listed id under that root in a fixed order and passes the results to the
 * private constructor. If any lookup finds nothing, bind throws instead of returning a partial
 * binding, so an existing binding has every field set. The root ConstraintLayout is returned by
 * getRoot and is also stored as main.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Implements ViewBinding, whose getRoot contract lets code that only knows the interface obtain
 * the root view of this layout.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object as the public main
     * field, because bind passes the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of eighteen ConstraintLayout fields named acLanguageBtn plus a language, Arabic
     * through Vietnamese in alphabetical order; each maps to the id acLanguage_btn with that
     * language appended, and bind fails on the first one absent from the layout.
     */
    @NonNull
    public final ConstraintLayout acLanguageBtnArabic;

    @NonNull
    public final ConstraintLayout acLanguageBtnBengali;

    @NonNull
    public final ConstraintLayout acLanguageBtnEnglish;

    @NonNull
    public final ConstraintLayout acLanguageBtnFilipino;

    @NonNull
    public final ConstraintLayout acLanguageBtnFrench;

    @NonNull
    public final ConstraintLayout acLanguageBtnGerman;

    @NonNull
    public final ConstraintLayout acLanguageBtnHindi;

    @NonNull
    public final ConstraintLayout acLanguageBtnIndonesian;

    @NonNull
    public final ConstraintLayout acLanguageBtnItalian;

    @NonNull
    public final ConstraintLayout acLanguageBtnMalay;

    @NonNull
    public final ConstraintLayout acLanguageBtnPersian;

    @NonNull
    public final ConstraintLayout acLanguageBtnPolish;

    @NonNull
    public final ConstraintLayout acLanguageBtnSpanish;

    @NonNull
    public final ConstraintLayout acLanguageBtnSwahili;

    @NonNull
    public final ConstraintLayout acLanguageBtnThai;

    @NonNull
    public final ConstraintLayout acLanguageBtnTurkish;

    @NonNull
    public final ConstraintLayout acLanguageBtnUrdu;

    @NonNull
    public final ConstraintLayout acLanguageBtnVietnamese;

    /**
     * Bound from the id adView_home; field names drop the underscores of their ids and capitalize
     * the following letter, so search the layout for the id form, not the field form.
     */
    @NonNull
    public final FrameLayout adViewHome;

    @NonNull
    public final ConstraintLayout consGo;

    @NonNull
    public final ConstraintLayout consPremium;

    /**
     * First of eight numbered ImageView fields, imageView18 through imageView25, bound from ids
     * with identical names; bind requires each one to exist even though nothing here reads from
     * them.
     */
    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final ImageView imageView21;

    @NonNull
    public final ImageView imageView22;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ImageView imageView25;

    /**
     * First of ten per-language ImageView fields; unlike the eighteen buttons, English, French,
     * German, Indonesian, Italian, Persian, Thai and Turkish have no matching imageView field, so
     * code that walks buttons and images together cannot assume a one-to-one pairing.
     */
    @NonNull
    public final ImageView imageViewArabic;

    @NonNull
    public final ImageView imageViewBengali;

    @NonNull
    public final ImageView imageViewFilipino;

    @NonNull
    public final ImageView imageViewHindi;

    @NonNull
    public final ImageView imageViewMalay;

    @NonNull
    public final ImageView imageViewPolish;

    @NonNull
    public final ImageView imageViewSpanish;

    @NonNull
    public final ImageView imageViewSwahili;

    @NonNull
    public final ImageView imageViewUrdu;

    @NonNull
    public final ImageView imageViewVietnamese;

    @NonNull
    public final ImageView imgF;

    /**
     * Typed as TextView although its name starts with img; bind casts whatever view carries this
     * id to TextView, so the layout must declare a TextView or a subclass under that id.
     */
    @NonNull
    public final TextView imgGO;

    @NonNull
    public final TextView languageTview;

    @NonNull
    public final LinearLayout linearContinue;

    /**
     * The root view itself rather than a child: bind casts the root instead of searching for it,
     * so main and getRoot return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RelativeLayout nativeAdLayRl;

    @NonNull
    public final MaterialCardView nativeContainer1;

    @NonNull
    public final ConstraintLayout nativeLayout;

    @NonNull
    public final TextView plholderHome;

    @NonNull
    public final MaterialCardView premuiumBanner;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final ScrollView scrollView5;

    @NonNull
    public final TextView selectLanguage;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer1;

    @NonNull
    public final ConstraintLayout tb;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final MaterialCardView yourCardViewIdd;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout acLanguageBtnArabic,
            @NonNull ConstraintLayout acLanguageBtnBengali,
            @NonNull ConstraintLayout acLanguageBtnEnglish,
            @NonNull ConstraintLayout acLanguageBtnFilipino,
            @NonNull ConstraintLayout acLanguageBtnFrench,
            @NonNull ConstraintLayout acLanguageBtnGerman,
            @NonNull ConstraintLayout acLanguageBtnHindi,
            @NonNull ConstraintLayout acLanguageBtnIndonesian,
            @NonNull ConstraintLayout acLanguageBtnItalian,
            @NonNull ConstraintLayout acLanguageBtnMalay,
            @NonNull ConstraintLayout acLanguageBtnPersian,
            @NonNull ConstraintLayout acLanguageBtnPolish,
            @NonNull ConstraintLayout acLanguageBtnSpanish,
            @NonNull ConstraintLayout acLanguageBtnSwahili,
            @NonNull ConstraintLayout acLanguageBtnThai,
            @NonNull ConstraintLayout acLanguageBtnTurkish,
            @NonNull ConstraintLayout acLanguageBtnUrdu,
            @NonNull ConstraintLayout acLanguageBtnVietnamese,
            @NonNull FrameLayout adViewHome, @NonNull ConstraintLayout consGo,
            @NonNull ConstraintLayout consPremium, @NonNull ImageView imageView18,
            @NonNull ImageView imageView19, @NonNull ImageView imageView20,
            @NonNull ImageView imageView21, @NonNull ImageView imageView22,
            @NonNull ImageView imageView23, @NonNull ImageView imageView24,
            @NonNull ImageView imageView25, @NonNull ImageView imageViewArabic,
            @NonNull ImageView imageViewBengali, @NonNull ImageView imageViewFilipino,
            @NonNull ImageView imageViewHindi, @NonNull ImageView imageViewMalay,
            @NonNull ImageView imageViewPolish, @NonNull ImageView imageViewSpanish,
            @NonNull ImageView imageViewSwahili, @NonNull ImageView imageViewUrdu,
            @NonNull ImageView imageViewVietnamese, @NonNull ImageView imgF,
            @NonNull TextView imgGO, @NonNull TextView languageTview,
            @NonNull LinearLayout linearContinue, @NonNull ConstraintLayout main,
            @NonNull RelativeLayout nativeAdLayRl,
            @NonNull MaterialCardView nativeContainer1, @NonNull ConstraintLayout nativeLayout,
            @NonNull TextView plholderHome, @NonNull MaterialCardView premuiumBanner,
            @NonNull CircularProgressIndicator progress,
            @NonNull ScrollView scrollView5, @NonNull TextView selectLanguage,
            @NonNull ShimmerFrameLayout shimmerViewContainer1,
            @NonNull ConstraintLayout tb, @NonNull TextView textView25,
            @NonNull TextView textView51, @NonNull TextView tvContinue,
            @NonNull MaterialCardView yourCardViewIdd) {
        // Plain reference assignments: each field holds the same view object that sits in the
        // tree, so changes made through a field show on screen, and keeping the binding keeps the
        // whole tree reachable.
        this.rootView = rootView;
        this.acLanguageBtnArabic = acLanguageBtnArabic;
        this.acLanguageBtnBengali = acLanguageBtnBengali;
        this.acLanguageBtnEnglish = acLanguageBtnEnglish;
        this.acLanguageBtnFilipino = acLanguageBtnFilipino;
        this.acLanguageBtnFrench = acLanguageBtnFrench;
        this.acLanguageBtnGerman = acLanguageBtnGerman;
        this.acLanguageBtnHindi = acLanguageBtnHindi;
        this.acLanguageBtnIndonesian = acLanguageBtnIndonesian;
        this.acLanguageBtnItalian = acLanguageBtnItalian;
        this.acLanguageBtnMalay = acLanguageBtnMalay;
        this.acLanguageBtnPersian = acLanguageBtnPersian;
        this.acLanguageBtnPolish = acLanguageBtnPolish;
        this.acLanguageBtnSpanish = acLanguageBtnSpanish;
        this.acLanguageBtnSwahili = acLanguageBtnSwahili;
        this.acLanguageBtnThai = acLanguageBtnThai;
        this.acLanguageBtnTurkish = acLanguageBtnTurkish;
        this.acLanguageBtnUrdu = acLanguageBtnUrdu;
        this.acLanguageBtnVietnamese = acLanguageBtnVietnamese;
        this.adViewHome = adViewHome;
        this.consGo = consGo;
        this.consPremium = consPremium;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageViewArabic = imageViewArabic;
        this.imageViewBengali = imageViewBengali;
        this.imageViewFilipino = imageViewFilipino;
        this.imageViewHindi = imageViewHindi;
        this.imageViewMalay = imageViewMalay;
        this.imageViewPolish = imageViewPolish;
        this.imageViewSpanish = imageViewSpanish;
        this.imageViewSwahili = imageViewSwahili;
        this.imageViewUrdu = imageViewUrdu;
        this.imageViewVietnamese = imageViewVietnamese;
        this.imgF = imgF;
        this.imgGO = imgGO;
        this.languageTview = languageTview;
        this.linearContinue = linearContinue;
        this.main = main;
        this.nativeAdLayRl = nativeAdLayRl;
        this.nativeContainer1 = nativeContainer1;
        this.nativeLayout = nativeLayout;
        this.plholderHome = plholderHome;
        this.premuiumBanner = premuiumBanner;
        this.progress = progress;
        this.scrollView5 = scrollView5;
        this.selectLanguage = selectLanguage;
        this.shimmerViewContainer1 = shimmerViewContainer1;
        this.tb = tb;
        this.textView25 = textView25;
        this.textView51 = textView51;
        this.tvContinue = tvContinue;
        this.yourCardViewIdd = yourCardViewIdd;
    }

    /**
     * Satisfies ViewBinding; this is the view to install as content, or to add to a container when
     * inflate was called without attaching it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field rather than doing a fresh lookup, so every call yields the same
        // object.
        return rootView;
    }

    /**
     * Produces a detached root; with no parent, LayoutInflater has no parent to build layout
     * params from, so layout_ attributes on the root element are not applied at inflation.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with attachToParent false, which never touches parent,
        // so the null passed here cannot reach addView.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * parent.addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false while still passing parent: parent then only
        // supplies layout params for the root, and the call returns the inflated root rather than
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        // Attaching by hand after inflation gives the same tree as attachToRoot true while keeping
        // root, not parent, as the value handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached; its lookups search only under root, so
        // attaching does not change what is found.
        return bind(root);
    }

    /**
     * Usable on its own for a view inflated elsewhere; the passed view must be this layout's root
     * ConstraintLayout, since it is cast to that type for main and for the constructor call, and a
     * view of another type fails with ClassCastException at that cast unless a lookup fails first.
     */
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is then reported.
        int id;
        // A labeled block used as a forward jump: break missingId skips the rest of the block,
        // including the return, and lands on the error path just after it, so the success path
        // never reaches that code.
        missingId: {
            // Lookups run in the same order as the constructor parameters and the first null wins,
            // so when several views are absent only the earliest is named; with both
            // acLanguage_btnThai and tvContinue gone, the message names acLanguage_btnThai.
            id = R.id.acLanguage_btnArabic;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view with this id but of an unrelated type throws ClassCastException
            // here rather than being treated as missing.
            ConstraintLayout acLanguageBtnArabic = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnArabic == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnBengali;
            ConstraintLayout acLanguageBtnBengali = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnBengali == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnEnglish;
            ConstraintLayout acLanguageBtnEnglish = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnEnglish == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnFilipino;
            ConstraintLayout acLanguageBtnFilipino = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnFilipino == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnFrench;
            ConstraintLayout acLanguageBtnFrench = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnFrench == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnGerman;
            ConstraintLayout acLanguageBtnGerman = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnGerman == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnHindi;
            ConstraintLayout acLanguageBtnHindi = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnHindi == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnIndonesian;
            ConstraintLayout acLanguageBtnIndonesian = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnIndonesian == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnItalian;
            ConstraintLayout acLanguageBtnItalian = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnItalian == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnMalay;
            ConstraintLayout acLanguageBtnMalay = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnMalay == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnPersian;
            ConstraintLayout acLanguageBtnPersian = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnPersian == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnPolish;
            ConstraintLayout acLanguageBtnPolish = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnPolish == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnSpanish;
            ConstraintLayout acLanguageBtnSpanish = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnSpanish == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnSwahili;
            ConstraintLayout acLanguageBtnSwahili = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnSwahili == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnThai;
            ConstraintLayout acLanguageBtnThai = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnThai == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnTurkish;
            ConstraintLayout acLanguageBtnTurkish = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnTurkish == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnUrdu;
            ConstraintLayout acLanguageBtnUrdu = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnUrdu == null) {
                break missingId;
            }

            id = R.id.acLanguage_btnVietnamese;
            ConstraintLayout acLanguageBtnVietnamese = ViewBindings.findChildViewById(rootView, id);
            if (acLanguageBtnVietnamese == null) {
                break missingId;
            }

            // From here the ids no longer share one prefix, but each local variable still has the
            // same name as the field it fills in the constructor.
            id = R.id.adView_home;
            FrameLayout adViewHome = ViewBindings.findChildViewById(rootView, id);
            if (adViewHome == null) {
                break missingId;
            }

            id = R.id.consGo;
            ConstraintLayout consGo = ViewBindings.findChildViewById(rootView, id);
            if (consGo == null) {
                break missingId;
            }

            id = R.id.consPremium;
            ConstraintLayout consPremium = ViewBindings.findChildViewById(rootView, id);
            if (consPremium == null) {
                break missingId;
            }

            // The numbered image views are checked in numeric order, eighteen through twenty-five,
            // before the language-named ones.
            id = R.id.imageView18;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.imageView21;
            ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
            if (imageView21 == null) {
                break missingId;
            }

            id = R.id.imageView22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.imageView23;
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.imageViewArabic;
            ImageView imageViewArabic = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArabic == null) {
                break missingId;
            }

            id = R.id.imageViewBengali;
            ImageView imageViewBengali = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBengali == null) {
                break missingId;
            }

            id = R.id.imageViewFilipino;
            ImageView imageViewFilipino = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFilipino == null) {
                break missingId;
            }

            id = R.id.imageViewHindi;
            ImageView imageViewHindi = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHindi == null) {
                break missingId;
            }

            id = R.id.imageViewMalay;
            ImageView imageViewMalay = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMalay == null) {
                break missingId;
            }

            id = R.id.imageViewPolish;
            ImageView imageViewPolish = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPolish == null) {
                break missingId;
            }

            id = R.id.imageViewSpanish;
            ImageView imageViewSpanish = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSpanish == null) {
                break missingId;
            }

            id = R.id.imageViewSwahili;
            ImageView imageViewSwahili = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSwahili == null) {
                break missingId;
            }

            id = R.id.imageViewUrdu;
            ImageView imageViewUrdu = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUrdu == null) {
                break missingId;
            }

            id = R.id.imageViewVietnamese;
            ImageView imageViewVietnamese = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVietnamese == null) {
                break missingId;
            }

            id = R.id.imgF;
            ImageView imgF = ViewBindings.findChildViewById(rootView, id);
            if (imgF == null) {
                break missingId;
            }

            // Looked up as a TextView, matching the field type; the same id bound as an ImageView
            // in the layout would fail at this assignment.
            id = R.id.imgGO;
            TextView imgGO = ViewBindings.findChildViewById(rootView, id);
            if (imgGO == null) {
                break missingId;
            }

            id = R.id.languageTview;
            TextView languageTview = ViewBindings.findChildViewById(rootView, id);
            if (languageTview == null) {
                break missingId;
            }

            id = R.id.linearContinue;
            LinearLayout linearContinue = ViewBindings.findChildViewById(rootView, id);
            if (linearContinue == null) {
                break missingId;
            }

            // Taken from the root itself instead of being looked up, so it cannot trigger break
            // missingId; the cast assumes the root is a ConstraintLayout, the same assumption the
            // constructor call below makes.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // The id native_ad_lay_rl becomes the name nativeAdLayRl, following the same
            // underscore rule as adView_home above.
            id = R.id.native_ad_lay_rl;
            RelativeLayout nativeAdLayRl = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayRl == null) {
                break missingId;
            }

            id = R.id.native_container1;
            MaterialCardView nativeContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeContainer1 == null) {
                break missingId;
            }

            id = R.id.nativeLayout;
            ConstraintLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.plholderHome;
            TextView plholderHome = ViewBindings.findChildViewById(rootView, id);
            if (plholderHome == null) {
                break missingId;
            }

            id = R.id.premuiumBanner;
            MaterialCardView premuiumBanner = ViewBindings.findChildViewById(rootView, id);
            if (premuiumBanner == null) {
                break missingId;
            }

            // CircularProgressIndicator comes from the Material Components library; as with every
            // lookup, the view declared in the layout must be that class or a subclass.
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scrollView5;
            ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView5 == null) {
                break missingId;
            }

            id = R.id.selectLanguage;
            TextView selectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (selectLanguage == null) {
                break missingId;
            }

            // ShimmerFrameLayout is a FrameLayout subclass from the Shimmer library, bound like
            // any other view: found by id and cast on assignment.
            id = R.id.shimmer_view_container1;
            ShimmerFrameLayout shimmerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer1 == null) {
                break missingId;
            }

            id = R.id.tb;
            ConstraintLayout tb = ViewBindings.findChildViewById(rootView, id);
            if (tb == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView51;
            TextView textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            // Last check in the chain; reaching the return below means all fifty-seven looked-up
            // views were found, the fifty-eighth public field being main.
            id = R.id.your_card_view_idd;
            MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
            if (yourCardViewIdd == null) {
                break missingId;
            }

            // The root is passed first for the private rootView field and again as main further
            // along the list, so both fields refer to one object.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, acLanguageBtnArabic,
                    acLanguageBtnBengali, acLanguageBtnEnglish, acLanguageBtnFilipino,
                    acLanguageBtnFrench, acLanguageBtnGerman, acLanguageBtnHindi,
                    acLanguageBtnIndonesian, acLanguageBtnItalian, acLanguageBtnMalay,
                    acLanguageBtnPersian, acLanguageBtnPolish, acLanguageBtnSpanish,
                    acLanguageBtnSwahili, acLanguageBtnThai, acLanguageBtnTurkish,
                    acLanguageBtnUrdu, acLanguageBtnVietnamese, adViewHome, consGo, consPremium,
                    imageView18, imageView19, imageView20, imageView21, imageView22, imageView23,
                    imageView24, imageView25, imageViewArabic, imageViewBengali, imageViewFilipino,
                    imageViewHindi, imageViewMalay, imageViewPolish, imageViewSpanish,
                    imageViewSwahili, imageViewUrdu, imageViewVietnamese, imgF, imgGO, languageTview,
                    linearContinue, main, nativeAdLayRl, nativeContainer1, nativeLayout, plholderHome,
                    premuiumBanner, progress, scrollView5, selectLanguage, shimmerViewContainer1,
                    tb, textView25, textView51, tvContinue, yourCardViewIdd);
        }
        // Reached only through break missingId, with id still holding the failed lookup;
        // getResourceName turns that number into package:type/entry form, so a missing tvContinue
        // gives a message ending in id/tvContinue after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields; a layout variant lacking any of these views can only be handled by catching this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
