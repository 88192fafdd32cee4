/*
 * Binds the views of the activity_language_second layout to typed final fields, so callers reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * or hand an already inflated tree to bind. Both routes end in bind, which looks up each required
 * id under the root and passes the results to the private constructor. The constructor only stores
 * references, so every field is set once and none is null after a successful bind. If a required
 * id is absent, bind throws instead of returning a partial binding.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Holds final references to views found in one inflated tree. The constructor is private, so
 * instances come only from bind, and each binding belongs to exactly one root view.
 */
public final class ActivityLanguageSecondBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the same object here and in main,
   * so the two always refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here through acLanguageBtnVietnamese are ConstraintLayout rows, each found by
   * an acLanguage_btn id. bind looks them up in this declaration order, so the first absent one
   * decides which id the exception names.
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
   * Typed as FrameLayout because bind assigns the view under adView_home to this type. An
   * incompatible view type under that id fails at the assignment in bind with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout adViewHome;

  @NonNull
  public final ConstraintLayout consGo;

  @NonNull
  public final ConstraintLayout consPremium;

  /**
   * The fields imageView18 to imageView25 are found by numeric ids alone, and any one of them
   * missing aborts bind just as a named view does.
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

  /**
   * imgF and imgGO are looked up after the per-language images and before languageTview, so their
   * position in bind decides which error appears first when several ids are missing.
   */
  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView imgGO;

  @NonNull
  public final TextView languageTview;

  /**
   * Not found by id: bind casts the root view itself into this field, so main and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout nativeAdLayRl;

  /**
   * Found under native_container1. The field name drops the underscores, as nativeAdLayRl and
   * shimmerViewContainer1 do for their ids.
   */
  @NonNull
  public final MaterialCardView nativeContainer1;

  @NonNull
  public final ConstraintLayout nativeLayout;

  @NonNull
  public final TextView plholderHome;

  @NonNull
  public final MaterialCardView premuiumBanner;

  /**
   * Typed as the Material CircularProgressIndicator, so bind expects the view under R.id.progress
   * to be exactly that class or a subclass.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ScrollView scrollView5;

  @NonNull
  public final TextView selectLanguage;

  /**
   * ShimmerFrameLayout comes from the imported shimmer library, and bind requires the view under
   * shimmer_view_container1 to be that type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer1;

  @NonNull
  public final ConstraintLayout tb;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView51;

  /**
   * Last field bind looks up; the binding is constructed only after this one is found.
   */
  @NonNull
  public final MaterialCardView yourCardViewIdd;

  /**
   * Takes the root plus each looked-up view, in field order. Many parameters share a type, so a
   * swapped argument in bind would still compile yet store the wrong view in a field.
   */
  private ActivityLanguageSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acLanguageBtnArabic, @NonNull ConstraintLayout acLanguageBtnBengali,
      @NonNull ConstraintLayout acLanguageBtnEnglish,
      @NonNull ConstraintLayout acLanguageBtnFilipino,
      @NonNull ConstraintLayout acLanguageBtnFrench, @NonNull ConstraintLayout acLanguageBtnGerman,
      @NonNull ConstraintLayout acLanguageBtnHindi,
      @NonNull ConstraintLayout acLanguageBtnIndonesian,
      @NonNull ConstraintLayout acLanguageBtnItalian, @NonNull ConstraintLayout acLanguageBtnMalay,
      @NonNull ConstraintLayout acLanguageBtnPersian,
      @NonNull ConstraintLayout acLanguageBtnPolish, @NonNull ConstraintLayout acLanguageBtnSpanish,
      @NonNull ConstraintLayout acLanguageBtnSwahili, @NonNull ConstraintLayout acLanguageBtnThai,
      @NonNull ConstraintLayout acLanguageBtnTurkish, @NonNull ConstraintLayout acLanguageBtnUrdu,
      @NonNull ConstraintLayout acLanguageBtnVietnamese, @NonNull FrameLayout adViewHome,
      @NonNull ConstraintLayout consGo, @NonNull ConstraintLayout consPremium,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull ImageView imageView25,
      @NonNull ImageView imageViewArabic, @NonNull ImageView imageViewBengali,
      @NonNull ImageView imageViewFilipino, @NonNull ImageView imageViewHindi,
      @NonNull ImageView imageViewMalay, @NonNull ImageView imageViewPolish,
      @NonNull ImageView imageViewSpanish, @NonNull ImageView imageViewSwahili,
      @NonNull ImageView imageViewUrdu, @NonNull ImageView imageViewVietnamese,
      @NonNull ImageView imgF, @NonNull ImageView imgGO, @NonNull TextView languageTview,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout nativeAdLayRl,
      @NonNull MaterialCardView nativeContainer1, @NonNull ConstraintLayout nativeLayout,
      @NonNull TextView plholderHome, @NonNull MaterialCardView premuiumBanner,
      @NonNull CircularProgressIndicator progress, @NonNull ScrollView scrollView5,
      @NonNull TextView selectLanguage, @NonNull ShimmerFrameLayout shimmerViewContainer1,
      @NonNull ConstraintLayout tb, @NonNull TextView textView25, @NonNull TextView textView51,
      @NonNull MaterialCardView yourCardViewIdd) {
    // Plain assignments with no checks. Non-null values rely on bind having already rejected any
    // missing view.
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
    this.yourCardViewIdd = yourCardViewIdd;
  }

  /**
   * Returns the stored root unchanged. The covariant ConstraintLayout return type lets callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes are therefore not
   * turned into layout params for any container, and the caller must add the view somewhere
   * itself.
   */
  @NonNull
  public static ActivityLanguageSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, then binds it. When attachToParent is true, parent must be non-null,
   * since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityLanguageSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the
    // layout's own root rather than parent. parent is still used to build layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_language_second, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view, which is what
    // bind needs to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup runs inside bind, and a missing view throws before a binding is returned. When
    // attachToParent was true, the view stays added to parent even in that case, because addView
    // already ran.
    return bind(root);
  }

  /**
   * Works on a tree already inflated elsewhere. rootView must be the layout's ConstraintLayout
   * root, because it is cast to that type for both main and the constructor; otherwise
   * ClassCastException is thrown.
   */
  @NonNull
  public static ActivityLanguageSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported below.
    int id;
    // Labeled block: break missingId jumps past the return straight to the error code, with id
    // still holding the last id tried.
    missingId: {
      // id is assigned before each lookup so that, on a break, it already names the view that was
      // not found.
      id = R.id.acLanguage_btnArabic;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. The result type comes from the assignment target.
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

      // Lookups continue with the views outside the language rows. Here, as in the fields, the
      // order is alphabetical by field name, and the constructor call follows the same order.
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

      // imageView18 through imageView25 are checked in numeric order. If imageView21 is missing
      // while 18 to 20 exist, the block stops there and reports imageView21.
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

      // Per-language images exist only for Arabic, Bengali, Filipino, Hindi, Malay, Polish,
      // Spanish, Swahili, Urdu and Vietnamese, a subset of the rows above. Adding or removing one
      // means changing the field, the constructor and this lookup together.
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

      id = R.id.imgGO;
      ImageView imgGO = ViewBindings.findChildViewById(rootView, id);
      if (imgGO == null) {
        break missingId;
      }

      // languageTview is the last lookup before the root cast. Any view missing up to here
      // produces the NullPointerException below, even if rootView is not a ConstraintLayout.
      id = R.id.languageTview;
      TextView languageTview = ViewBindings.findChildViewById(rootView, id);
      if (languageTview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only descendants.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Underscored ids such as native_ad_lay_rl map to camel-case local names. The id constant,
      // not the variable name, is what must match the layout.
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

      // A view under this id that is not a CircularProgressIndicator fails at this assignment with
      // ClassCastException, not with the missing-view message below.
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

      // Same pattern for the shimmer container: presence is checked against null, while the type
      // is checked only by the cast the assignment implies.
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

      // Final lookup; reaching the return below means every required view was found.
      id = R.id.your_card_view_idd;
      MaterialCardView yourCardViewIdd = ViewBindings.findChildViewById(rootView, id);
      if (yourCardViewIdd == null) {
        break missingId;
      }

      // rootView is cast again for the first argument while main is passed separately, so the
      // binding holds the same object in rootView and main.
      return new ActivityLanguageSecondBinding((ConstraintLayout) rootView,
          acLanguageBtnArabic, acLanguageBtnBengali, acLanguageBtnEnglish, acLanguageBtnFilipino,
          acLanguageBtnFrench, acLanguageBtnGerman, acLanguageBtnHindi, acLanguageBtnIndonesian,
          acLanguageBtnItalian, acLanguageBtnMalay, acLanguageBtnPersian, acLanguageBtnPolish,
          acLanguageBtnSpanish, acLanguageBtnSwahili, acLanguageBtnThai, acLanguageBtnTurkish,
          acLanguageBtnUrdu, acLanguageBtnVietnamese, adViewHome, consGo, consPremium, imageView18,
          imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25,
          imageViewArabic, imageViewBengali, imageViewFilipino, imageViewHindi, imageViewMalay,
          imageViewPolish, imageViewSpanish, imageViewSwahili, imageViewUrdu, imageViewVietnamese,
          imgF, imgGO, languageTview, main, nativeAdLayRl, nativeContainer1, nativeLayout,
          plholderHome, premuiumBanner, progress, scrollView5, selectLanguage,
          shimmerViewContainer1, tb, textView25, textView51, yourCardViewIdd);
    }
    // Reached only through a break, so id holds the missing view's id. getResourceName gives the
    // full name in package:type/entry form; a missing Bengali row yields
    // "<package>:id/acLanguage_btnBengali".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch by type must catch that
    // rather than an inflation or resource exception. concat joins the fixed prefix and the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
