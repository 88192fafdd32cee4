/*
 * Binds the views of the activity_one_plan layout to typed, final fields, so calling code reaches
 * each view through a field instead of doing its own ID lookup. Control enters through inflate,
 * which builds the view tree from the layout resource, or through bind when the caller already
 * holds that tree; inflate always ends in bind. bind fetches every required descendant by ID and
 * stops at the first one that is absent. Otherwise it hands them all to the private constructor,
 * which only stores them. The root of the tree must be a ConstraintLayout, and it is kept twice:
 * as the private root behind getRoot and as the public main field.
 */
package com.torteren.number.locator.phonenumbertracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.number.locator.phonenumbertracker.R;

/**
 * Implements the ViewBinding contract, whose single method getRoot is overridden below; the rest
 * of the class is static factories plus final fields. The constructor is private, so instances
 * come only from bind. Each instance therefore reflects one successful pass of bind over one view
 * tree, and its fields never switch to other views later.
 */
public final class ActivityOnePlanBinding implements ViewBinding {
   /**
    * Each public field is final and set once by the constructor. Every one except main comes from
    * a lookup in bind that was checked against null before the constructor ran, so code holding an
    * instance may read them without null checks. The fields fix which view objects are referenced,
    * not the state of those views, which stays mutable through their own setters. Policy is the
    * first view bind looks for, because bind walks the IDs in character-code order and the capital
    * P sorts before every lowercase letter.
    */
   public final TextView Policy;
   /**
    * Second lookup in bind; if the layout lacks it, bind fails naming cancelSub even though Policy
    * was found.
    */
   public final TextView cancelSub;
   /**
    * The fields typed ConstraintLayout from here to constraintLayout7 are cast to that class in
    * bind, so each such ID must belong to a ConstraintLayout or a subclass. A view with the right
    * ID but another class ends bind in a ClassCastException from the cast, not in the missing-view
    * exception with a resource name.
    */
   public final ConstraintLayout cardRestore;
   public final ConstraintLayout cardWeekly;
   /**
    * cons is looked up before consServices, consToolbar and the constraintLayout fields, because a
    * name that is a prefix of another sorts first in the order bind follows.
    */
   public final ConstraintLayout cons;
   public final ConstraintLayout consServices;
   public final ConstraintLayout consToolbar;
   /**
    * Looked up before constraintLayout6 and constraintLayout7, since bind's order compares names
    * character by character and '2' comes before '6' and '7'; the numeric values 21, 6 and 7 play
    * no part.
    */
   public final ConstraintLayout constraintLayout21;
   public final ConstraintLayout constraintLayout6;
   public final ConstraintLayout constraintLayout7;
   /**
    * ivCheck1 to ivCheck8 are eight separate fields with no array or list joining them in this
    * class, so code that handles all eight must name each field. bind looks them up in order 1 to
    * 8, directly after constraintLayout7. Adding a ninth means a new field, a new constructor
    * parameter, a new assignment and a new nested lookup in bind, each placed at the same position
    * in its list.
    */
   public final ImageView ivCheck1;
   public final ImageView ivCheck2;
   public final ImageView ivCheck3;
   public final ImageView ivCheck4;
   public final ImageView ivCheck5;
   public final ImageView ivCheck6;
   public final ImageView ivCheck7;
   public final ImageView ivCheck8;
   /**
    * ivService1 to ivService8 are bound right after the ivCheck group. They share the numbering 1
    * to 8 with the tvServiceTitle and tvServiceSubtitle fields, but this class links them only by
    * that shared number in their names, not by any structure.
    */
   public final ImageView ivService1;
   public final ImageView ivService2;
   public final ImageView ivService3;
   public final ImageView ivService4;
   public final ImageView ivService5;
   public final ImageView ivService6;
   public final ImageView ivService7;
   public final ImageView ivService8;
   /**
    * Typed ConstraintLayout, so the view under this ID must be a ConstraintLayout or a subclass,
    * or the cast in bind throws. It is the 27th and last lookup before bind takes main from the
    * root.
    */
   public final ConstraintLayout lottieAnimationView;
   /**
    * The same object as the root returned by getRoot. bind gets it by casting rootView itself
    * rather than by an ID lookup, and passes that one reference for both the root and main
    * parameters. So binding.main == binding.getRoot() holds for every instance.
    */
   public final ConstraintLayout main;
   /**
    * First lookup made after main is taken from the root; the view must be an ImageView or a
    * subclass.
    */
   public final ImageView premiumClose;
   /**
    * terms is checked before terms1, because a name that is a prefix of another sorts first.
    */
   public final TextView terms;
   public final TextView terms1;
   /**
    * The four textView fields are looked up as textView17, textView36, textView37, textView6,
    * following the same character-by-character order, so the one numbered 6 comes last of the
    * four.
    */
   public final TextView textView17;
   public final TextView textView36;
   public final TextView textView37;
   public final TextView textView6;
   public final TextView tvExtra;
   /**
    * tvExtra and tvOne sit between the textView group and the service subtitles in bind's order,
    * so a missing tvOne is reported only after all four textView lookups succeeded.
    */
   public final TextView tvOne;
   /**
    * tvServiceSubtitle1 to 8 are all looked up before tvServiceTitle1, because "Subtitle" sorts
    * before "Title". With both tvServiceSubtitle8 and tvServiceTitle1 absent, bind reports the
    * subtitle.
    */
   public final TextView tvServiceSubtitle1;
   public final TextView tvServiceSubtitle2;
   public final TextView tvServiceSubtitle3;
   public final TextView tvServiceSubtitle4;
   public final TextView tvServiceSubtitle5;
   public final TextView tvServiceSubtitle6;
   public final TextView tvServiceSubtitle7;
   public final TextView tvServiceSubtitle8;
   /**
    * tvServiceTitle1 to 8 follow the subtitle group in bind and are the last numbered group before
    * tvTwo and tvWeakly.
    */
   public final TextView tvServiceTitle1;
   public final TextView tvServiceTitle2;
   public final TextView tvServiceTitle3;
   public final TextView tvServiceTitle4;
   public final TextView tvServiceTitle5;
   public final TextView tvServiceTitle6;
   public final TextView tvServiceTitle7;
   public final TextView tvServiceTitle8;
   /**
    * tvTwo comes after the tvService groups because 'S' sorts before 'T', and tvWeakly is looked
    * up after tvTwo for the same reason with 'T' and 'W'.
    */
   public final TextView tvTwo;
   public final TextView tvWeakly;
   /**
    * view5 and view6 are declared as plain View, so bind stores them without a cast. Any view
    * class under these IDs is accepted, and only their presence is checked.
    */
   public final View view5;
   public final View view6;
   /**
    * Private and read only through getRoot. It holds the same object as main: the layout root
    * inflate produced, or the view the caller passed to bind.
    */
   private final ConstraintLayout rootView;

   /**
    * Private, so bind is the only caller and the only way to obtain an instance. The constructor
    * does no checks and stores each argument as given. Many parameters share a type, so the
    * argument list in bind must line up with this parameter list position by position. Swapping
    * tvServiceTitle1 and tvServiceTitle2 in either list is still valid Java but binds each field
    * to the other's view.
    */
   private ActivityOnePlanBinding(ConstraintLayout rootView, TextView Policy, TextView cancelSub, ConstraintLayout cardRestore, ConstraintLayout cardWeekly, ConstraintLayout cons, ConstraintLayout consServices, ConstraintLayout consToolbar, ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView ivCheck1, ImageView ivCheck2, ImageView ivCheck3, ImageView ivCheck4, ImageView ivCheck5, ImageView ivCheck6, ImageView ivCheck7, ImageView ivCheck8, ImageView ivService1, ImageView ivService2, ImageView ivService3, ImageView ivService4, ImageView ivService5, ImageView ivService6, ImageView ivService7, ImageView ivService8, ConstraintLayout lottieAnimationView, ConstraintLayout main, ImageView premiumClose, TextView terms, TextView terms1, TextView textView17, TextView textView36, TextView textView37, TextView textView6, TextView tvExtra, TextView tvOne, TextView tvServiceSubtitle1, TextView tvServiceSubtitle2, TextView tvServiceSubtitle3, TextView tvServiceSubtitle4, TextView tvServiceSubtitle5, TextView tvServiceSubtitle6, TextView tvServiceSubtitle7, TextView tvServiceSubtitle8, TextView tvServiceTitle1, TextView tvServiceTitle2, TextView tvServiceTitle3, TextView tvServiceTitle4, TextView tvServiceTitle5, TextView tvServiceTitle6, TextView tvServiceTitle7, TextView tvServiceTitle8, TextView tvTwo, TextView tvWeakly, View view5, View view6) {
      // The first parameter is the private root. bind passes the same reference again later as
      // main, so rootView and main are both set from one object here.
      this.rootView = rootView;
      this.Policy = Policy;
      this.cancelSub = cancelSub;
      this.cardRestore = cardRestore;
      this.cardWeekly = cardWeekly;
      this.cons = cons;
      this.consServices = consServices;
      this.consToolbar = consToolbar;
      this.constraintLayout21 = constraintLayout21;
      this.constraintLayout6 = constraintLayout6;
      this.constraintLayout7 = constraintLayout7;
      this.ivCheck1 = ivCheck1;
      this.ivCheck2 = ivCheck2;
      this.ivCheck3 = ivCheck3;
      this.ivCheck4 = ivCheck4;
      this.ivCheck5 = ivCheck5;
      this.ivCheck6 = ivCheck6;
      this.ivCheck7 = ivCheck7;
      this.ivCheck8 = ivCheck8;
      this.ivService1 = ivService1;
      this.ivService2 = ivService2;
      this.ivService3 = ivService3;
      this.ivService4 = ivService4;
      this.ivService5 = ivService5;
      this.ivService6 = ivService6;
      this.ivService7 = ivService7;
      this.ivService8 = ivService8;
      this.lottieAnimationView = lottieAnimationView;
      this.main = main;
      this.premiumClose = premiumClose;
      this.terms = terms;
      this.terms1 = terms1;
      this.textView17 = textView17;
      this.textView36 = textView36;
      this.textView37 = textView37;
      this.textView6 = textView6;
      this.tvExtra = tvExtra;
      this.tvOne = tvOne;
      this.tvServiceSubtitle1 = tvServiceSubtitle1;
      this.tvServiceSubtitle2 = tvServiceSubtitle2;
      this.tvServiceSubtitle3 = tvServiceSubtitle3;
      this.tvServiceSubtitle4 = tvServiceSubtitle4;
      this.tvServiceSubtitle5 = tvServiceSubtitle5;
      this.tvServiceSubtitle6 = tvServiceSubtitle6;
      this.tvServiceSubtitle7 = tvServiceSubtitle7;
      this.tvServiceSubtitle8 = tvServiceSubtitle8;
      this.tvServiceTitle1 = tvServiceTitle1;
      this.tvServiceTitle2 = tvServiceTitle2;
      this.tvServiceTitle3 = tvServiceTitle3;
      this.tvServiceTitle4 = tvServiceTitle4;
      this.tvServiceTitle5 = tvServiceTitle5;
      this.tvServiceTitle6 = tvServiceTitle6;
      this.tvServiceTitle7 = tvServiceTitle7;
      this.tvServiceTitle8 = tvServiceTitle8;
      this.tvTwo = tvTwo;
      this.tvWeakly = tvWeakly;
      this.view5 = view5;
      this.view6 = view6;
   }

   /**
    * Overrides ViewBinding's getRoot with the narrower return type ConstraintLayout, which Java
    * allows for overrides. Callers can then use layout-specific methods on the root without a
    * cast.
    */
   @Override
   public ConstraintLayout getRoot() {
      // Returns the stored field on every call, never a fresh lookup, so repeated calls give the
      // same object.
      return this.rootView;
   }

   /**
    * Form for callers that have no parent view group to inflate into.
    */
   public static ActivityOnePlanBinding inflate(LayoutInflater inflater) {
      // Delegates with a null parent and attachToParent false. With no parent, LayoutInflater has
      // no ViewGroup to create layout params from, so the layout_ attributes on the layout's root
      // element are not turned into LayoutParams on the returned root. Passing false also keeps
      // the three-argument form from calling addView on the null parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
    * When false, parent may be null and is used only by the inflater.
    */
   public static ActivityOnePlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // false is always passed to the inflater, even when the caller asked to attach. With true,
      // LayoutInflater.inflate returns the parent instead of the layout's root, and bind needs the
      // root. A non-null parent still lets the inflater build layout params for the root from the
      // layout file's attributes.
      View view = inflater.inflate(R.layout.activity_one_plan, parent, false);
      // Attaching is done here by hand, after inflation and before bind, so the view handed to
      // bind is the layout root in both cases.
      if (attachToParent) {
         // addView runs before bind checks any view. If bind then throws, the new view tree stays
         // added to parent even though no binding is returned.
         parent.addView(view);
      }

      // Both inflate forms end here, so the checks in bind apply to freshly inflated trees too.
      return bind(view);
   }

   /**
    * Builds a binding over a view tree the caller already holds. rootView must be a
    * ConstraintLayout and must contain, below it, a view of the declared class for each of the 56
    * IDs looked up here; otherwise bind throws and returns nothing. It does not inflate, attach or
    * change any view.
    */
   public static ActivityOnePlanBinding bind(View rootView) {
      // id holds the ID of the lookup in progress and is reassigned just before each one. When a
      // lookup returns null, control leaves the nested ifs with id naming exactly that view, which
      // the exception after the nesting reports.
      int id = R.id.Policy;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null when none matches. The cast runs before the null check, and casting null succeeds, so
      // only a non-null view of another class makes the cast fail.
      TextView policy = (TextView)ViewBindings.findChildViewById(rootView, id);
      // Each lookup sits inside the success branch of the one before, so a null at any step skips
      // all later lookups and jumps past the end of the nesting. With all views present, the chain
      // runs 56 lookups and reaches the constructor call. For example, if cardWeekly is absent,
      // bind makes exactly four lookups and reports cardWeekly.
      if (policy != null) {
         id = R.id.cancelSub;
         TextView cancelSub = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (cancelSub != null) {
            id = R.id.cardRestore;
            ConstraintLayout cardRestore = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (cardRestore != null) {
               id = R.id.cardWeekly;
               ConstraintLayout cardWeekly = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
               if (cardWeekly != null) {
                  id = R.id.cons;
                  ConstraintLayout cons = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                  if (cons != null) {
                     id = R.id.consServices;
                     ConstraintLayout consServices = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                     if (consServices != null) {
                        id = R.id.consToolbar;
                        ConstraintLayout consToolbar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (consToolbar != null) {
                           id = R.id.constraintLayout21;
                           ConstraintLayout constraintLayout21 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                           if (constraintLayout21 != null) {
                              id = R.id.constraintLayout6;
                              ConstraintLayout constraintLayout6 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                              if (constraintLayout6 != null) {
                                 id = R.id.constraintLayout7;
                                 ConstraintLayout constraintLayout7 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (constraintLayout7 != null) {
                                    // The ivCheck lookups run only after all ten
                                    // ConstraintLayout-typed lookups above succeeded, each cast to
                                    // ImageView.
                                    id = R.id.ivCheck1;
                                    ImageView ivCheck1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (ivCheck1 != null) {
                                       id = R.id.ivCheck2;
                                       ImageView ivCheck2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (ivCheck2 != null) {
                                          id = R.id.ivCheck3;
                                          ImageView ivCheck3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          if (ivCheck3 != null) {
                                             id = R.id.ivCheck4;
                                             ImageView ivCheck4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                             if (ivCheck4 != null) {
                                                id = R.id.ivCheck5;
                                                ImageView ivCheck5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (ivCheck5 != null) {
                                                   id = R.id.ivCheck6;
                                                   ImageView ivCheck6 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                   if (ivCheck6 != null) {
                                                      id = R.id.ivCheck7;
                                                      ImageView ivCheck7 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                      if (ivCheck7 != null) {
                                                         id = R.id.ivCheck8;
                                                         ImageView ivCheck8 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                         if (ivCheck8 != null) {
                                                            // The ivService lookups follow ivCheck8 and use the
                                                            // same ImageView cast, so a view of another class
                                                            // under any of these IDs stops bind with
                                                            // ClassCastException.
                                                            id = R.id.ivService1;
                                                            ImageView ivService1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                            if (ivService1 != null) {
                                                               id = R.id.ivService2;
                                                               ImageView ivService2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                               if (ivService2 != null) {
                                                                  id = R.id.ivService3;
                                                                  ImageView ivService3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (ivService3 != null) {
                                                                     id = R.id.ivService4;
                                                                     ImageView ivService4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (ivService4 != null) {
                                                                        id = R.id.ivService5;
                                                                        ImageView ivService5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivService5 != null) {
                                                                           id = R.id.ivService6;
                                                                           ImageView ivService6 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (ivService6 != null) {
                                                                              id = R.id.ivService7;
                                                                              ImageView ivService7 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (ivService7 != null) {
                                                                                 id = R.id.ivService8;
                                                                                 ImageView ivService8 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (ivService8 != null) {
                                                                                    id = R.id.lottieAnimationView;
                                                                                    ConstraintLayout lottieAnimationView = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lottieAnimationView != null) {
                                                                                       // main comes from casting rootView, not from a
                                                                                       // lookup, so id is not changed here. If the root is
                                                                                       // not a ConstraintLayout, this cast throws
                                                                                       // ClassCastException with no resource name. Because
                                                                                       // the cast comes after 27 lookups, a root of the
                                                                                       // wrong class that also lacks cardRestore fails
                                                                                       // earlier, with the missing-view message for
                                                                                       // cardRestore.
                                                                                       ConstraintLayout main = (ConstraintLayout)rootView;
                                                                                       // From here the lookups resume in the same order as
                                                                                       // the constructor's parameters after main.
                                                                                       id = R.id.premiumClose;
                                                                                       ImageView premiumClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (premiumClose != null) {
                                                                                          id = R.id.terms;
                                                                                          TextView terms = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (terms != null) {
                                                                                             id = R.id.terms1;
                                                                                             TextView terms1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (terms1 != null) {
                                                                                                // First of the four textView lookups. If textView36
                                                                                                // and textView6 are both missing, the failure names
                                                                                                // textView36, since it is looked up before
                                                                                                // textView6.
                                                                                                id = R.id.textView17;
                                                                                                TextView textView17 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView17 != null) {
                                                                                                   id = R.id.textView36;
                                                                                                   TextView textView36 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (textView36 != null) {
                                                                                                      id = R.id.textView37;
                                                                                                      TextView textView37 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (textView37 != null) {
                                                                                                         id = R.id.textView6;
                                                                                                         TextView textView6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (textView6 != null) {
                                                                                                            id = R.id.tvExtra;
                                                                                                            TextView tvExtra = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvExtra != null) {
                                                                                                               id = R.id.tvOne;
                                                                                                               TextView tvOne = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (tvOne != null) {
                                                                                                                  // The eight subtitle lookups come before any title
                                                                                                                  // lookup. A layout holding every title but missing
                                                                                                                  // tvServiceSubtitle3 makes 40 lookups and fails on
                                                                                                                  // that subtitle.
                                                                                                                  id = R.id.tvServiceSubtitle1;
                                                                                                                  TextView tvServiceSubtitle1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                  if (tvServiceSubtitle1 != null) {
                                                                                                                     id = R.id.tvServiceSubtitle2;
                                                                                                                     TextView tvServiceSubtitle2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                     if (tvServiceSubtitle2 != null) {
                                                                                                                        id = R.id.tvServiceSubtitle3;
                                                                                                                        TextView tvServiceSubtitle3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvServiceSubtitle3 != null) {
                                                                                                                           id = R.id.tvServiceSubtitle4;
                                                                                                                           TextView tvServiceSubtitle4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (tvServiceSubtitle4 != null) {
                                                                                                                              id = R.id.tvServiceSubtitle5;
                                                                                                                              TextView tvServiceSubtitle5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                              if (tvServiceSubtitle5 != null) {
                                                                                                                                 id = R.id.tvServiceSubtitle6;
                                                                                                                                 TextView tvServiceSubtitle6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                 if (tvServiceSubtitle6 != null) {
                                                                                                                                    id = R.id.tvServiceSubtitle7;
                                                                                                                                    TextView tvServiceSubtitle7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvServiceSubtitle7 != null) {
                                                                                                                                       id = R.id.tvServiceSubtitle8;
                                                                                                                                       TextView tvServiceSubtitle8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (tvServiceSubtitle8 != null) {
                                                                                                                                          // Title lookups begin only once all eight subtitles
                                                                                                                                          // were found.
                                                                                                                                          id = R.id.tvServiceTitle1;
                                                                                                                                          TextView tvServiceTitle1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                          if (tvServiceTitle1 != null) {
                                                                                                                                             id = R.id.tvServiceTitle2;
                                                                                                                                             TextView tvServiceTitle2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                             if (tvServiceTitle2 != null) {
                                                                                                                                                id = R.id.tvServiceTitle3;
                                                                                                                                                TextView tvServiceTitle3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvServiceTitle3 != null) {
                                                                                                                                                   id = R.id.tvServiceTitle4;
                                                                                                                                                   TextView tvServiceTitle4 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (tvServiceTitle4 != null) {
                                                                                                                                                      id = R.id.tvServiceTitle5;
                                                                                                                                                      TextView tvServiceTitle5 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                      if (tvServiceTitle5 != null) {
                                                                                                                                                         id = R.id.tvServiceTitle6;
                                                                                                                                                         TextView tvServiceTitle6 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                         if (tvServiceTitle6 != null) {
                                                                                                                                                            id = R.id.tvServiceTitle7;
                                                                                                                                                            TextView tvServiceTitle7 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvServiceTitle7 != null) {
                                                                                                                                                               id = R.id.tvServiceTitle8;
                                                                                                                                                               TextView tvServiceTitle8 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                               if (tvServiceTitle8 != null) {
                                                                                                                                                                  // tvTwo and tvWeakly are the last TextView lookups;
                                                                                                                                                                  // after them only the two plain View lookups remain.
                                                                                                                                                                  id = R.id.tvTwo;
                                                                                                                                                                  TextView tvTwo = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                  if (tvTwo != null) {
                                                                                                                                                                     id = R.id.tvWeakly;
                                                                                                                                                                     TextView tvWeakly = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                     if (tvWeakly != null) {
                                                                                                                                                                        // No cast here: the result of findChildViewById is
                                                                                                                                                                        // used as is, so any view class passes as long as it
                                                                                                                                                                        // is non-null.
                                                                                                                                                                        id = R.id.view5;
                                                                                                                                                                        View view5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (view5 != null) {
                                                                                                                                                                           id = R.id.view6;
                                                                                                                                                                           View view6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                           // view6 is the 56th and last check, and only its
                                                                                                                                                                           // success leads to an instance being built.
                                                                                                                                                                           if (view6 != null) {
                                                                                                                                                                              // Passes main twice, first as the root and again as
                                                                                                                                                                              // the main field, and every other local in the same
                                                                                                                                                                              // order as the constructor's parameters. This is the
                                                                                                                                                                              // only place in the class where the constructor is
                                                                                                                                                                              // called.
                                                                                                                                                                              return new ActivityOnePlanBinding(main, policy, cancelSub, cardRestore, cardWeekly, cons, consServices, consToolbar, constraintLayout21, constraintLayout6, constraintLayout7, ivCheck1, ivCheck2, ivCheck3, ivCheck4, ivCheck5, ivCheck6, ivCheck7, ivCheck8, ivService1, ivService2, ivService3, ivService4, ivService5, ivService6, ivService7, ivService8, lottieAnimationView, main, premiumClose, terms, terms1, textView17, textView36, textView37, textView6, tvExtra, tvOne, tvServiceSubtitle1, tvServiceSubtitle2, tvServiceSubtitle3, tvServiceSubtitle4, tvServiceSubtitle5, tvServiceSubtitle6, tvServiceSubtitle7, tvServiceSubtitle8, tvServiceTitle1, tvServiceTitle2, tvServiceTitle3, tvServiceTitle4, tvServiceTitle5, tvServiceTitle6, tvServiceTitle7, tvServiceTitle8, tvTwo, tvWeakly, view5, view6);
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

      // Reached only when some lookup returned null, with id still naming that view.
      // getResourceName gives the full name, for example
      // "com.torteren.number.locator.phonenumbertracker:id/terms" when the terms view is absent. Only
      // the first missing ID in lookup order is reported, even if several are missing.
      String resourceName = rootView.getResources().getResourceName(id);
      // NullPointerException is unchecked, so neither bind nor inflate declares it, and it
      // propagates to whoever called them. Reaching this line means no binding was made. The view
      // tree is left as it was or, when reached from inflate with attachToParent true, already
      // added to the parent.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
