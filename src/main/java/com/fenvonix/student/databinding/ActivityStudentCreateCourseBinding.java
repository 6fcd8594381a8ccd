/*
 * Declares the data-binding holder for the student create-course layout. It gives typed access to
 * a top bar, an editable text field, a course list, text views for semester and system-course
 * choices, cancel and submit texts, and a plain View. The abstract class is obtained only through
 * its static methods, which defer to ViewDataBinding's inflateInternal or bind for
 * R.layout.activity_student_create_course, and the data binding library supplies the concrete
 * subclass. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

@SuppressWarnings("unused")
public abstract class ActivityStudentCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectSystemCourser;

  @NonNull
  public final TextView course;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView selectSystemCourser;

  @NonNull
  public final TextView semester;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectSemester;

  @NonNull
  public final TextView tvSelectSystemCourser;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed only as View, so the layout may place any widget class under this id.
   */
  @NonNull
  public final View vLine;

  /**
   * Receives views already resolved by a subclass. ViewDataBinding keeps _bindingComponent, _root
   * and _localFieldCount.
   */
  protected ActivityStudentCreateCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSelectSystemCourser, TextView course,
      EditText editTextText, RecyclerView rvCourseList, TextView selectSystemCourser,
      TextView semester, TopBar topBar, TextView tvCancel, TextView tvSelectSemester,
      TextView tvSelectSystemCourser, TextView tvSubmit, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectSystemCourser = clSelectSystemCourser;
    this.course = course;
    this.editTextText = editTextText;
    this.rvCourseList = rvCourseList;
    this.selectSystemCourser = selectSystemCourser;
    this.semester = semester;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvSelectSemester = tvSelectSemester;
    this.tvSelectSystemCourser = tvSelectSystemCourser;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityStudentCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the result to root only when attachToRoot is true. In both cases the returned
    // binding wraps the layout's own root view.
    return ViewDataBinding.<ActivityStudentCreateCourseBinding>inflateInternal(inflater, R.layout.activity_student_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is never attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentCreateCourseBinding>inflateInternal(inflater, R.layout.activity_student_create_course, null, false, component);
  }

  @NonNull
  public static ActivityStudentCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentCreateCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds for this layout id. The cast assumes view is
    // the root of an activity_student_create_course inflation.
    return (ActivityStudentCreateCourseBinding)bind(component, view, R.layout.activity_student_create_course);
  }
}
