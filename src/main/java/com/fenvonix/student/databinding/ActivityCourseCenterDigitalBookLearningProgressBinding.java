/*
 * Gives typed access to the sixteen required child views of the
 * activity_course_center_digital_book_learning_progress layout, which has a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind searches for each id in turn, throws
 * at the first absent one naming its resource, and otherwise hands every found view to the private
 * constructor. Fields are final and public, so callers read them directly, and the binding stays
 * valid only for the one tree given to bind.
 */
package com.fenvonix.student.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCourseCenterDigitalBookLearningProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is cast to ConstraintLayout in bind, which fixes
   * the root type the layout must have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvApplicableMajor;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvByLearnChapter;

  @NonNull
  public final TextView tvByLearnList;

  @NonNull
  public final TextView tvByOther;

  @NonNull
  public final TextView tvDistributeStudentCount;

  @NonNull
  public final TextView tvNotStartLearningCount;

  @NonNull
  public final TextView tvStartLearningCount;

  /**
   * Declared as plain View, so any view class placed under this id binds without a
   * ClassCastException; the same holds for vByLearnList and vByOther.
   */
  @NonNull
  public final View vByLearnChapter;

  @NonNull
  public final View vByLearnList;

  @NonNull
  public final View vByOther;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, after all sixteen lookups have succeeded, so every stored
   * reference is non-null.
   */
  private ActivityCourseCenterDigitalBookLearningProgressBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView ivBookCover, @NonNull TopBar topBar, @NonNull TextView tvApplicableMajor,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName,
      @NonNull TextView tvByLearnChapter, @NonNull TextView tvByLearnList,
      @NonNull TextView tvByOther, @NonNull TextView tvDistributeStudentCount,
      @NonNull TextView tvNotStartLearningCount, @NonNull TextView tvStartLearningCount,
      @NonNull View vByLearnChapter, @NonNull View vByLearnList, @NonNull View vByOther,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivBookCover = ivBookCover;
    this.topBar = topBar;
    this.tvApplicableMajor = tvApplicableMajor;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvByLearnChapter = tvByLearnChapter;
    this.tvByLearnList = tvByLearnList;
    this.tvByOther = tvByOther;
    this.tvDistributeStudentCount = tvDistributeStudentCount;
    this.tvNotStartLearningCount = tvNotStartLearningCount;
    this.tvStartLearningCount = tvStartLearningCount;
    this.vByLearnChapter = vByLearnChapter;
    this.vByLearnList = vByLearnList;
    this.vByOther = vByOther;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the view a caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterDigitalBookLearningProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no container
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterDigitalBookLearningProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root rather than parent, which lets bind
    // receive the correct view either way.
    View root = inflater.inflate(R.layout.activity_course_center_digital_book_learning_progress, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly. It needs a non-null parent when attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterDigitalBookLearningProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block groups the sixteen lookups. Any break jumps past the return to the
    // exception code with id holding the failed identifier.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches the descendants of rootView, including views nested inside
      // other containers, but not rootView itself.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvApplicableMajor;
      TextView tvApplicableMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableMajor == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvByLearnChapter;
      TextView tvByLearnChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvByLearnChapter == null) {
        break missingId;
      }

      id = R.id.tvByLearnList;
      TextView tvByLearnList = ViewBindings.findChildViewById(rootView, id);
      if (tvByLearnList == null) {
        break missingId;
      }

      id = R.id.tvByOther;
      TextView tvByOther = ViewBindings.findChildViewById(rootView, id);
      if (tvByOther == null) {
        break missingId;
      }

      id = R.id.tvDistributeStudentCount;
      TextView tvDistributeStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributeStudentCount == null) {
        break missingId;
      }

      id = R.id.tvNotStartLearningCount;
      TextView tvNotStartLearningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStartLearningCount == null) {
        break missingId;
      }

      id = R.id.tvStartLearningCount;
      TextView tvStartLearningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLearningCount == null) {
        break missingId;
      }

      id = R.id.vByLearnChapter;
      // Because the field type is View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View vByLearnChapter = ViewBindings.findChildViewById(rootView, id);
      if (vByLearnChapter == null) {
        break missingId;
      }

      id = R.id.vByLearnList;
      View vByLearnList = ViewBindings.findChildViewById(rootView, id);
      if (vByLearnList == null) {
        break missingId;
      }

      id = R.id.vByOther;
      View vByOther = ViewBindings.findChildViewById(rootView, id);
      if (vByOther == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The final lookup. Reaching the return below means all sixteen ids resolved to views of
      // compatible classes.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found, so a missing child is reported
      // before a wrong root class would be.
      return new ActivityCourseCenterDigitalBookLearningProgressBinding((ConstraintLayout) rootView,
          appbarLayout, ivBookCover, topBar, tvApplicableMajor, tvBookAuthor, tvBookName,
          tvByLearnChapter, tvByLearnList, tvByOther, tvDistributeStudentCount,
          tvNotStartLearningCount, tvStartLearningCount, vByLearnChapter, vByLearnList, vByOther,
          viewPager);
    }
    // For example, if tvByOther and vByOther are both absent, the walk stops at tvByOther, and
    // only that name appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
