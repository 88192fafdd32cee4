/*
 * Holds typed, non-null references to the views of the activity_exit layout so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind, and bind can also be called on a tree that already exists.
 * bind looks up each required child id under the root in a fixed order. As soon as one is absent
 * it throws a NullPointerException naming that id, so a binding is never returned partly filled.
 * The root must be a ConstraintLayout and is exposed twice, through getRoot and through the main
 * field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.torteren.number.locator.phonenumbertracker.R;
import com.torteren.number.locator.phonenumbertracker.Utils.RectProgressView;

/**
 * Instances never change after construction: there are no setters and every field is final.
 */
public final class ActivityExitBinding implements ViewBinding {
  /**
   * Backs getRoot and is typed as ConstraintLayout, so bind can only succeed on a root of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is non-null whenever a binding
   * exists, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final MaterialCardView batery;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView des3;

  @NonNull
  public final TextView des4;

  @NonNull
  public final ConstraintLayout emptyCons;

  @NonNull
  public final ConstraintLayout exitClose;

  @NonNull
  public final FrameLayout exitCons;

  @NonNull
  public final MaterialCardView famousPlacesExit;

  @NonNull
  public final MaterialCardView gpsCam;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LottieAnimationView imgPremium;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llViewAllExit;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  /**
   * Unlike the other fields, this one is never found by id; bind fills it with the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noExit;

  @NonNull
  public final ConstraintLayout premiumBanner;

  @NonNull
  public final RectProgressView rectProgress;

  @NonNull
  public final RecyclerView recyclerHistory1;

  @NonNull
  public final MaterialCardView routef;

  @NonNull
  public final LinearLayout tb;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPremium1;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txtEmptySearch;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView yesExit;

  /**
   * Private, so bind is the only way to build an instance, which ensures every argument passed its
   * null check first; the body only stores the arguments.
   */
  private ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView batery,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull TextView counter,
      @NonNull TextView des1, @NonNull TextView des2, @NonNull TextView des3, @NonNull TextView des4,
      @NonNull ConstraintLayout emptyCons, @NonNull ConstraintLayout exitClose,
      @NonNull FrameLayout exitCons, @NonNull MaterialCardView famousPlacesExit,
      @NonNull MaterialCardView gpsCam, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView imgEmpty,
      @NonNull LottieAnimationView imgPremium, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llViewAllExit, @NonNull LottieAnimationView lottieEmpty,
      @NonNull ConstraintLayout main, @NonNull TextView noExit,
      @NonNull ConstraintLayout premiumBanner, @NonNull RectProgressView rectProgress,
      @NonNull RecyclerView recyclerHistory1, @NonNull MaterialCardView routef,
      @NonNull LinearLayout tb, @NonNull TextView textView19, @NonNull TextView textView38,
      @NonNull TextView textView52, @NonNull TextView tvExit, @NonNull TextView tvPremium1,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txtEmptySearch, @NonNull TextView txtHeader,
      @NonNull TextView yesExit) {
    this.rootView = rootView;
    this.batery = batery;
    this.btnBack = btnBack;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.counter = counter;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.des4 = des4;
    this.emptyCons = emptyCons;
    this.exitClose = exitClose;
    this.exitCons = exitCons;
    this.famousPlacesExit = famousPlacesExit;
    this.gpsCam = gpsCam;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgEmpty = imgEmpty;
    this.imgPremium = imgPremium;
    this.linearLayout4 = linearLayout4;
    this.llViewAllExit = llViewAllExit;
    this.lottieEmpty = lottieEmpty;
    this.main = main;
    this.noExit = noExit;
    this.premiumBanner = premiumBanner;
    this.rectProgress = rectProgress;
    this.recyclerHistory1 = recyclerHistory1;
    this.routef = routef;
    this.tb = tb;
    this.textView19 = textView19;
    this.textView38 = textView38;
    this.textView52 = textView52;
    this.tvExit = tvExit;
    this.tvPremium1 = tvPremium1;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txtEmptySearch = txtEmptySearch;
    this.txtHeader = txtHeader;
    this.yesExit = yesExit;
  }

  /**
   * Returns the view that was given to bind, unchanged; on the inflate path this is the inflated
   * layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies layout parameters for the inflated root. attachToParent set
   * to true needs a non-null parent, since parent.addView is called directly and a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; attaching is then done by addView, and bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays added to parent, because addView has already
    // run.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the required ids, not only one made by inflate. The
   * root must itself be a ConstraintLayout, or the casts below throw ClassCastException instead of
   * the missing-id error.
   */
  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the written order, so only the first absent id is reported. If both des2 and
    // txt3 were missing, the lookup stops at des2, the message names des2, and txt3 is never
    // reached.
    missingId: {
      id = R.id.batery;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException rather than reaching the null check.
      MaterialCardView batery = ViewBindings.findChildViewById(rootView, id);
      if (batery == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des3;
      TextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.des4;
      TextView des4 = ViewBindings.findChildViewById(rootView, id);
      if (des4 == null) {
        break missingId;
      }

      id = R.id.emptyCons;
      ConstraintLayout emptyCons = ViewBindings.findChildViewById(rootView, id);
      if (emptyCons == null) {
        break missingId;
      }

      id = R.id.exitClose;
      ConstraintLayout exitClose = ViewBindings.findChildViewById(rootView, id);
      if (exitClose == null) {
        break missingId;
      }

      id = R.id.exitCons;
      FrameLayout exitCons = ViewBindings.findChildViewById(rootView, id);
      if (exitCons == null) {
        break missingId;
      }

      id = R.id.famousPlacesExit;
      MaterialCardView famousPlacesExit = ViewBindings.findChildViewById(rootView, id);
      if (famousPlacesExit == null) {
        break missingId;
      }

      id = R.id.gpsCam;
      MaterialCardView gpsCam = ViewBindings.findChildViewById(rootView, id);
      if (gpsCam == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      LottieAnimationView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.llViewAllExit;
      LinearLayout llViewAllExit = ViewBindings.findChildViewById(rootView, id);
      if (llViewAllExit == null) {
        break missingId;
      }

      id = R.id.lottieEmpty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      // Needs neither a lookup nor a null check: it is rootView cast to ConstraintLayout, and
      // casting a non-null reference cannot give null, so its place among the lookups does not
      // matter.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noExit;
      TextView noExit = ViewBindings.findChildViewById(rootView, id);
      if (noExit == null) {
        break missingId;
      }

      id = R.id.premiumBanner;
      ConstraintLayout premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }

      id = R.id.rectProgress;
      RectProgressView rectProgress = ViewBindings.findChildViewById(rootView, id);
      if (rectProgress == null) {
        break missingId;
      }

      id = R.id.recyclerHistory1;
      RecyclerView recyclerHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory1 == null) {
        break missingId;
      }

      id = R.id.routef;
      MaterialCardView routef = ViewBindings.findChildViewById(rootView, id);
      if (routef == null) {
        break missingId;
      }

      id = R.id.tb;
      LinearLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPremium1;
      TextView tvPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium1 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txtEmptySearch;
      TextView txtEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySearch == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.yesExit;
      TextView yesExit = ViewBindings.findChildViewById(rootView, id);
      if (yesExit == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is passed both as the root and as
      // main, so getRoot() and main refer to the same view.
      return new ActivityExitBinding((ConstraintLayout) rootView, batery, btnBack,
          constraintLayout16, constraintLayout17, counter, des1, des2, des3, des4, emptyCons,
          exitClose, exitCons, famousPlacesExit, gpsCam, img1, img2, img3, img4, imgEmpty,
          imgPremium, linearLayout4, llViewAllExit, lottieEmpty, main, noExit, premiumBanner,
          rectProgress, recyclerHistory1, routef, tb, textView19, textView38, textView52, tvExit,
          tvPremium1, txt1, txt2, txt3, txt4, txtEmptySearch, txtHeader, yesExit);
    }
    // Runs only after a break, when id still holds the failing lookup's id. getResourceName turns
    // that number into the package:type/entry form for the message, for example
    // package:id/yesExit.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through both inflate overloads to their
    // callers without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
