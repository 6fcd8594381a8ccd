/*
 * Collects the sixteen required child views of the activity_course_center_course_detail layout,
 * whose root is a FrameLayout, into public final fields. inflate produces the view tree from the
 * layout resource and passes its root to bind. bind walks the ids one at a time in a fixed order,
 * abandons the walk at the first view that cannot be found, and throws an exception that names it.
 * When all sixteen views are found, the private constructor stores them with the root, so a
 * binding exists only for a complete tree.
 */
package com.fenvonix.student.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCourseCenterCourseDetailBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot and the cast in bind both use that type. A root of
   * any other class fails in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final ImageView ivAddInteraction;

  @NonNull
  public final ImageView ivAssist;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llBottomMenu;

  /**
   * Only a reference to the tab strip. Nothing in this class connects it to viewPager; any link
   * between the two is made by whoever uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAddDiscuss;

  @NonNull
  public final TextView tvClassAndTeam;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCoursesClass;

  @NonNull
  public final TextView tvCoursesCode;

  @NonNull
  public final TextView tvCoursesTeacher;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All sixteen children arrive non-null from bind, which is the only caller because the
   * constructor is private.
   */
  private ActivityCourseCenterCourseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCourseInfo, @NonNull ImageView ivAddInteraction,
      @NonNull ImageView ivAssist, @NonNull ImageView ivDel, @NonNull LinearLayout llBottomMenu,
      @NonNull TabLayout tabLayout, @NonNull TopBar topBar, @NonNull TextView tvAddDiscuss,
      @NonNull TextView tvClassAndTeam, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseStudentCount, @NonNull TextView tvCoursesClass,
      @NonNull TextView tvCoursesCode, @NonNull TextView tvCoursesTeacher, @NonNull TextView tvEdit,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clCourseInfo = clCourseInfo;
    this.ivAddInteraction = ivAddInteraction;
    this.ivAssist = ivAssist;
    this.ivDel = ivDel;
    this.llBottomMenu = llBottomMenu;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvAddDiscuss = tvAddDiscuss;
    this.tvClassAndTeam = tvClassAndTeam;
    this.tvCourseName = tvCourseName;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCoursesClass = tvCoursesClass;
    this.tvCoursesCode = tvCoursesCode;
    this.tvCoursesTeacher = tvCoursesTeacher;
    this.tvEdit = tvEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to bind, so callers that attach the view must use this
    // object.
    return rootView;
  }

  @NonNull
  public static ActivityCourseCenterCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout parameters applied; the caller must attach it
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCenterCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root even when a parent is
    // supplied. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_course_center_course_detail, parent, false);
    if (attachToParent) {
      // Manual attaching; a null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCenterCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves id at the identifier just searched, which the code after the block uses to
    // build the error message.
    missingId: {
      id = R.id.clCourseInfo;
      // The search covers descendants of rootView at any depth but skips rootView itself. A match
      // of the wrong class causes ClassCastException through the generic return type.
      ConstraintLayout clCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCourseInfo == null) {
        break missingId;
      }

      id = R.id.ivAddInteraction;
      ImageView ivAddInteraction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddInteraction == null) {
        break missingId;
      }

      id = R.id.ivAssist;
      ImageView ivAssist = ViewBindings.findChildViewById(rootView, id);
      if (ivAssist == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout lookup behaves the same as the others; a layout without this id stops the
      // walk here, and no later id is checked.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddDiscuss;
      TextView tvAddDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiscuss == null) {
        break missingId;
      }

      id = R.id.tvClassAndTeam;
      TextView tvClassAndTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvClassAndTeam == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseStudentCount;
      TextView tvCourseStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.tvCoursesClass;
      TextView tvCoursesClass = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesClass == null) {
        break missingId;
      }

      id = R.id.tvCoursesCode;
      TextView tvCoursesCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesCode == null) {
        break missingId;
      }

      id = R.id.tvCoursesTeacher;
      TextView tvCoursesTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesTeacher == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup, so the constructor is reached only when viewPager and all fifteen earlier
      // views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is present; a root of another class
      // throws ClassCastException.
      return new ActivityCourseCenterCourseDetailBinding((FrameLayout) rootView, clCourseInfo,
          ivAddInteraction, ivAssist, ivDel, llBottomMenu, tabLayout, topBar, tvAddDiscuss,
          tvClassAndTeam, tvCourseName, tvCourseStudentCount, tvCoursesClass, tvCoursesCode,
          tvCoursesTeacher, tvEdit, viewPager);
    }
    // getResourceName turns the failed id into package:type/name text. For example, if tvEdit is
    // missing, the message names tvEdit and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
