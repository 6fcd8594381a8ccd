/*
 * Gives typed access to the fragment_student_course_resource_2 layout, holding the same five view
 * fields as the resource 1 binding but tied to its own layout id. All inflate and bind overloads
 * funnel into ViewDataBinding, which builds the concrete binding and calls the protected
 * constructor. Methods without a component argument pass DataBindingUtil's default component.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentStudentCourseResource2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResourcesList;

  @NonNull
  public final TextView tvDocResourcesType;

  @NonNull
  public final TextView tvVideoResourcesType;

  /**
   * Positional view arguments: the two TextViews share a type, so a swapped order compiles
   * silently. Each view is assigned once to a final field.
   */
  protected FragmentStudentCourseResource2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOptions, SmartRefreshLayout refreshLayout,
      RecyclerView rvResourcesList, TextView tvDocResourcesType, TextView tvVideoResourcesType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptions = llOptions;
    this.refreshLayout = refreshLayout;
    this.rvResourcesList = rvResourcesList;
    this.tvDocResourcesType = tvDocResourcesType;
    this.tvVideoResourcesType = tvVideoResourcesType;
  }

  @NonNull
  public static FragmentStudentCourseResource2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false leaves attaching to the caller, with
    // root used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentCourseResource2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which concrete binding ViewDataBinding creates, so it must stay
    // fragment_student_course_resource_2.
    return ViewDataBinding.<FragmentStudentCourseResource2Binding>inflateInternal(inflater, R.layout.fragment_student_course_resource_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentCourseResource2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentCourseResource2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation: the root comes back detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentStudentCourseResource2Binding>inflateInternal(inflater, R.layout.fragment_student_course_resource_2, null, false, component);
  }

  public static FragmentStudentCourseResource2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentCourseResource2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than inflating again.
    return (FragmentStudentCourseResource2Binding)bind(component, view, R.layout.fragment_student_course_resource_2);
  }
}
