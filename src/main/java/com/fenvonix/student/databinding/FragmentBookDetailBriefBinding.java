/*
 * Binds the views of the fragment_book_detail_brief layout to typed fields, so a fragment can
 * reach each child view without its own lookups. Either inflate overload reads the layout and
 * hands the new root to bind. bind looks up thirty-three child ids in a fixed order and stops at
 * the first one it cannot find. When all are present, bind passes them with the root to the
 * private constructor, which stores each in a final field; otherwise it throws a
 * NullPointerException that names the missing id. getRoot then gives back the root for the
 * fragment to show.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * 教材简介
 */
public final class FragmentBookDetailBriefBinding implements ViewBinding {
 /**
  * Root of the layout. It is private and reached only through getRoot, which returns it typed as
  * NestedScrollView rather than as a plain View.
  */
 @NonNull
 private final NestedScrollView rootView;

 /**
  * Each public field from here on holds the child whose R.id matches the field name. They are
  * final and set only by the constructor, and bind never calls the constructor with a null view,
  * so callers can use them without null checks.
  */
 @NonNull
 public final ConstraintLayout clRecommendResource;

 @NonNull
 public final LinearLayout llAuthorIntroduction;

 @NonNull
 public final LinearLayout llBookBaseInfo;

 @NonNull
 public final LinearLayout llBookExcellentSituation;

 @NonNull
 public final LinearLayout llBookIntroduction;

 @NonNull
 public final LinearLayout llBookSelectInfo;

 @NonNull
 public final LinearLayout llRecommendBook;

 @NonNull
 public final TextView recommendResource;

 @NonNull
 public final RelativeLayout rlBookSelectSchool;

 @NonNull
 public final RelativeLayout rlLookPress;

 @NonNull
 public final RecyclerView rvBookLevelTag;

 @NonNull
 public final RecyclerView rvRecommendBook;

 @NonNull
 public final RecyclerView rvRecommendResource;

 /**
  * Declared as plain View, so callers get only View methods on it, and any widget class under this
  * id passes the lookup in bind.
  */
 @NonNull
 public final View spaceRecommendBook;

 @NonNull
 public final TextView tvAuthorIntroduction;

 @NonNull
 public final TextView tvBookAwards;

 @NonNull
 public final TextView tvBookCategory;

 @NonNull
 public final TextView tvBookHierarchy;

 @NonNull
 public final TextView tvBookIntroduction;

 @NonNull
 public final TextView tvBookIsbn;

 @NonNull
 public final TextView tvBookLevelName;

 @NonNull
 public final TextView tvBookPressName;

 @NonNull
 public final TextView tvBookPublishTime;

 @NonNull
 public final TextView tvBookSchoolSelectedNum;

 @NonNull
 public final TextView tvBookTeacherUsedNum;

 @NonNull
 public final TextView tvBookVersion;

 @NonNull
 public final TextView tvLookSelectedSchoolList;

 @NonNull
 public final TextView tvMoreResource;

 /**
  * The v-prefixed fields below are plain View references too, and likewise accept any widget class
  * under their ids.
  */
 @NonNull
 public final View vAuthorIntroduction;

 @NonNull
 public final View vBookBaseInfo;

 @NonNull
 public final View vBookIntroduction;

 @NonNull
 public final View vBookLevelTag;

 @NonNull
 public final View vPress;

 /**
  * Private, so bind is the only way to build an instance. It stores its arguments in the order
  * bind passes them and checks nothing itself.
  */
 private FragmentBookDetailBriefBinding(@NonNull NestedScrollView rootView,
     @NonNull ConstraintLayout clRecommendResource, @NonNull LinearLayout llAuthorIntroduction,
     @NonNull LinearLayout llBookBaseInfo, @NonNull LinearLayout llBookExcellentSituation,
     @NonNull LinearLayout llBookIntroduction, @NonNull LinearLayout llBookSelectInfo,
     @NonNull LinearLayout llRecommendBook, @NonNull TextView recommendResource,
     @NonNull RelativeLayout rlBookSelectSchool, @NonNull RelativeLayout rlLookPress,
     @NonNull RecyclerView rvBookLevelTag, @NonNull RecyclerView rvRecommendBook,
     @NonNull RecyclerView rvRecommendResource, @NonNull View spaceRecommendBook,
     @NonNull TextView tvAuthorIntroduction, @NonNull TextView tvBookAwards,
     @NonNull TextView tvBookCategory, @NonNull TextView tvBookHierarchy,
     @NonNull TextView tvBookIntroduction, @NonNull TextView tvBookIsbn,
     @NonNull TextView tvBookLevelName, @NonNull TextView tvBookPressName,
     @NonNull TextView tvBookPublishTime, @NonNull TextView tvBookSchoolSelectedNum,
     @NonNull TextView tvBookTeacherUsedNum, @NonNull TextView tvBookVersion,
     @NonNull TextView tvLookSelectedSchoolList, @NonNull TextView tvMoreResource,
     @NonNull View vAuthorIntroduction, @NonNull View vBookBaseInfo,
     @NonNull View vBookIntroduction, @NonNull View vBookLevelTag, @NonNull View vPress) {
   this.rootView = rootView;
   this.clRecommendResource = clRecommendResource;
   this.llAuthorIntroduction = llAuthorIntroduction;
   this.llBookBaseInfo = llBookBaseInfo;
   this.llBookExcellentSituation = llBookExcellentSituation;
   this.llBookIntroduction = llBookIntroduction;
   this.llBookSelectInfo = llBookSelectInfo;
   this.llRecommendBook = llRecommendBook;
   this.recommendResource = recommendResource;
   this.rlBookSelectSchool = rlBookSelectSchool;
   this.rlLookPress = rlLookPress;
   this.rvBookLevelTag = rvBookLevelTag;
   this.rvRecommendBook = rvRecommendBook;
   this.rvRecommendResource = rvRecommendResource;
   this.spaceRecommendBook = spaceRecommendBook;
   this.tvAuthorIntroduction = tvAuthorIntroduction;
   this.tvBookAwards = tvBookAwards;
   this.tvBookCategory = tvBookCategory;
   this.tvBookHierarchy = tvBookHierarchy;
   this.tvBookIntroduction = tvBookIntroduction;
   this.tvBookIsbn = tvBookIsbn;
   this.tvBookLevelName = tvBookLevelName;
   this.tvBookPressName = tvBookPressName;
   this.tvBookPublishTime = tvBookPublishTime;
   this.tvBookSchoolSelectedNum = tvBookSchoolSelectedNum;
   this.tvBookTeacherUsedNum = tvBookTeacherUsedNum;
   this.tvBookVersion = tvBookVersion;
   this.tvLookSelectedSchoolList = tvLookSelectedSchoolList;
   this.tvMoreResource = tvMoreResource;
   this.vAuthorIntroduction = vAuthorIntroduction;
   this.vBookBaseInfo = vBookBaseInfo;
   this.vBookIntroduction = vBookIntroduction;
   this.vBookLevelTag = vBookLevelTag;
   this.vPress = vPress;
 }

 /**
  * Implements ViewBinding.getRoot with a narrower return type, so callers get the NestedScrollView
  * without a cast.
  */
 @Override
 @NonNull
 public NestedScrollView getRoot() {
   return rootView;
 }

 /**
  * Inflates with no parent and no attaching, so the root gets no layout params from a container;
  * use the three-argument form when the container is known.
  */
 @NonNull
 public static FragmentBookDetailBriefBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 /**
  * Gives parent to LayoutInflater.inflate but with attachToRoot false, so parent only supplies
  * layout params and the call returns the layout root itself, not parent. Attaching is then done
  * by hand, so the binding wraps the layout root in both cases.
  */
 @NonNull
 public static FragmentBookDetailBriefBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   View root = inflater.inflate(R.layout.fragment_book_detail_brief, parent, false);
   // attachToParent true needs a non-null parent: with null, addView is called on null and throws
   // NullPointerException before bind runs.
   if (attachToParent) {
     parent.addView(root);
   }
   // bind runs after addView, so if bind throws, the root has already been added to parent.
   return bind(root);
 }

 /**
  * Also binds a root that was inflated elsewhere from this layout. rootView must be a
  * NestedScrollView, or the cast at the end throws ClassCastException, and that cast is reached
  * only after all 33 lookups succeed.
  */
 @NonNull
 public static FragmentBookDetailBriefBinding bind(@NonNull View rootView) {
   // Holds the id currently being looked up, so after a break it still names the view that was not
   // found.
   int id;
   // Labelled block: any failed lookup breaks out to the error code after it and skips the
   // constructor; a full pass returns from inside and never reaches that code.
   missingId: {
     // Lookups run in field order and the first missing id wins. If tvBookIsbn and vPress were
     // both absent, the break happens at tvBookIsbn and the exception names only that one.
     id = R.id.clRecommendResource;
     // findChildViewById returns null when no view under rootView has the id. The result is cast
     // to the declared type at this assignment, so a view of another class under this id throws
     // ClassCastException here instead of breaking out.
     ConstraintLayout clRecommendResource = ViewBindings.findChildViewById(rootView, id);
     if (clRecommendResource == null) {
       break missingId;
     }

     id = R.id.llAuthorIntroduction;
     LinearLayout llAuthorIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (llAuthorIntroduction == null) {
       break missingId;
     }

     id = R.id.llBookBaseInfo;
     LinearLayout llBookBaseInfo = ViewBindings.findChildViewById(rootView, id);
     if (llBookBaseInfo == null) {
       break missingId;
     }

     id = R.id.llBookExcellentSituation;
     LinearLayout llBookExcellentSituation = ViewBindings.findChildViewById(rootView, id);
     if (llBookExcellentSituation == null) {
       break missingId;
     }

     id = R.id.llBookIntroduction;
     LinearLayout llBookIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (llBookIntroduction == null) {
       break missingId;
     }

     id = R.id.llBookSelectInfo;
     LinearLayout llBookSelectInfo = ViewBindings.findChildViewById(rootView, id);
     if (llBookSelectInfo == null) {
       break missingId;
     }

     id = R.id.llRecommendBook;
     LinearLayout llRecommendBook = ViewBindings.findChildViewById(rootView, id);
     if (llRecommendBook == null) {
       break missingId;
     }

     id = R.id.recommendResource;
     TextView recommendResource = ViewBindings.findChildViewById(rootView, id);
     if (recommendResource == null) {
       break missingId;
     }

     id = R.id.rlBookSelectSchool;
     RelativeLayout rlBookSelectSchool = ViewBindings.findChildViewById(rootView, id);
     if (rlBookSelectSchool == null) {
       break missingId;
     }

     id = R.id.rlLookPress;
     RelativeLayout rlLookPress = ViewBindings.findChildViewById(rootView, id);
     if (rlLookPress == null) {
       break missingId;
     }

     id = R.id.rvBookLevelTag;
     RecyclerView rvBookLevelTag = ViewBindings.findChildViewById(rootView, id);
     if (rvBookLevelTag == null) {
       break missingId;
     }

     id = R.id.rvRecommendBook;
     RecyclerView rvRecommendBook = ViewBindings.findChildViewById(rootView, id);
     if (rvRecommendBook == null) {
       break missingId;
     }

     id = R.id.rvRecommendResource;
     RecyclerView rvRecommendResource = ViewBindings.findChildViewById(rootView, id);
     if (rvRecommendResource == null) {
       break missingId;
     }

     id = R.id.spaceRecommendBook;
     View spaceRecommendBook = ViewBindings.findChildViewById(rootView, id);
     if (spaceRecommendBook == null) {
       break missingId;
     }

     id = R.id.tvAuthorIntroduction;
     TextView tvAuthorIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (tvAuthorIntroduction == null) {
       break missingId;
     }

     id = R.id.tvBookAwards;
     TextView tvBookAwards = ViewBindings.findChildViewById(rootView, id);
     if (tvBookAwards == null) {
       break missingId;
     }

     id = R.id.tvBookCategory;
     TextView tvBookCategory = ViewBindings.findChildViewById(rootView, id);
     if (tvBookCategory == null) {
       break missingId;
     }

     id = R.id.tvBookHierarchy;
     TextView tvBookHierarchy = ViewBindings.findChildViewById(rootView, id);
     if (tvBookHierarchy == null) {
       break missingId;
     }

     id = R.id.tvBookIntroduction;
     TextView tvBookIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (tvBookIntroduction == null) {
       break missingId;
     }

     id = R.id.tvBookIsbn;
     TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
     if (tvBookIsbn == null) {
       break missingId;
     }

     id = R.id.tvBookLevelName;
     TextView tvBookLevelName = ViewBindings.findChildViewById(rootView, id);
     if (tvBookLevelName == null) {
       break missingId;
     }

     id = R.id.tvBookPressName;
     TextView tvBookPressName = ViewBindings.findChildViewById(rootView, id);
     if (tvBookPressName == null) {
       break missingId;
     }

     id = R.id.tvBookPublishTime;
     TextView tvBookPublishTime = ViewBindings.findChildViewById(rootView, id);
     if (tvBookPublishTime == null) {
       break missingId;
     }

     id = R.id.tvBookSchoolSelectedNum;
     TextView tvBookSchoolSelectedNum = ViewBindings.findChildViewById(rootView, id);
     if (tvBookSchoolSelectedNum == null) {
       break missingId;
     }

     id = R.id.tvBookTeacherUsedNum;
     TextView tvBookTeacherUsedNum = ViewBindings.findChildViewById(rootView, id);
     if (tvBookTeacherUsedNum == null) {
       break missingId;
     }

     id = R.id.tvBookVersion;
     TextView tvBookVersion = ViewBindings.findChildViewById(rootView, id);
     if (tvBookVersion == null) {
       break missingId;
     }

     id = R.id.tvLookSelectedSchoolList;
     TextView tvLookSelectedSchoolList = ViewBindings.findChildViewById(rootView, id);
     if (tvLookSelectedSchoolList == null) {
       break missingId;
     }

     id = R.id.tvMoreResource;
     TextView tvMoreResource = ViewBindings.findChildViewById(rootView, id);
     if (tvMoreResource == null) {
       break missingId;
     }

     id = R.id.vAuthorIntroduction;
     View vAuthorIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (vAuthorIntroduction == null) {
       break missingId;
     }

     id = R.id.vBookBaseInfo;
     View vBookBaseInfo = ViewBindings.findChildViewById(rootView, id);
     if (vBookBaseInfo == null) {
       break missingId;
     }

     id = R.id.vBookIntroduction;
     View vBookIntroduction = ViewBindings.findChildViewById(rootView, id);
     if (vBookIntroduction == null) {
       break missingId;
     }

     id = R.id.vBookLevelTag;
     View vBookLevelTag = ViewBindings.findChildViewById(rootView, id);
     if (vBookLevelTag == null) {
       break missingId;
     }

     id = R.id.vPress;
     View vPress = ViewBindings.findChildViewById(rootView, id);
     if (vPress == null) {
       break missingId;
     }

     // Reached only when all 33 lookups returned non-null views; the root cast is the last check
     // made.
     return new FragmentBookDetailBriefBinding((NestedScrollView) rootView, clRecommendResource,
         llAuthorIntroduction, llBookBaseInfo, llBookExcellentSituation, llBookIntroduction,
         llBookSelectInfo, llRecommendBook, recommendResource, rlBookSelectSchool, rlLookPress,
         rvBookLevelTag, rvRecommendBook, rvRecommendResource, spaceRecommendBook,
         tvAuthorIntroduction, tvBookAwards, tvBookCategory, tvBookHierarchy, tvBookIntroduction,
         tvBookIsbn, tvBookLevelName, tvBookPressName, tvBookPublishTime,
         tvBookSchoolSelectedNum, tvBookTeacherUsedNum, tvBookVersion, tvLookSelectedSchoolList,
         tvMoreResource, vAuthorIntroduction, vBookBaseInfo, vBookIntroduction, vBookLevelTag,
         vPress);
   }
   // getResourceName turns the int id back into its full name, in the form package:id/entry, so
   // the message is readable. It throws Resources.NotFoundException if the id is not a resource.
   String missingId = rootView.getResources().getResourceName(id);
   // Ends bind with no binding returned. For the example above, the message ends in id/tvBookIsbn.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
