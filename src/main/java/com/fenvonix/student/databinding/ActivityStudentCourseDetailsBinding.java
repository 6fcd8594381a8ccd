/*
 * Declares the data-binding holder for the student course details layout. It exposes a top bar, a
 * course info block with name, teacher and task text views, a tab layout and a ViewPager2. The
 * class is abstract. Its static inflate and bind methods go through ViewDataBinding, which
 * supplies the concrete implementation for R.layout.activity_student_course_details, and the
 * result is returned as this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unused")
public abstract class ActivityStudentCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView taskFinishInfo;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursesTeacher;

  @NonNull
  public final TextView tvLookTask;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by a concrete subclass with views it has already mapped. _bindingComponent, _root and
   * _localFieldCount are passed on unchanged to ViewDataBinding.
   */
  protected ActivityStudentCourseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCourseInfo, TabLayout tabLayout,
      TextView taskFinishInfo, TopBar topBar, TextView tvCourseName, TextView tvCoursesTeacher,
      TextView tvLookTask, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCourseInfo = clCourseInfo;
    this.tabLayout = tabLayout;
    this.taskFinishInfo = taskFinishInfo;
    this.topBar = topBar;
    this.tvCourseName = tvCourseName;
    this.tvCoursesTeacher = tvCoursesTeacher;
    this.tvLookTask = tvLookTask;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityStudentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and attaches it only when
    // attachToRoot is true. In both cases it returns the binding for the layout's own root view.
    return ViewDataBinding.<ActivityStudentCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_student_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_student_course_details, null, false, component);
  }

  @NonNull
  public static ActivityStudentCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentCourseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id. The cast assumes
    // view is the root of this layout.
    return (ActivityStudentCourseDetailsBinding)bind(component, view, R.layout.activity_student_course_details);
  }
}
