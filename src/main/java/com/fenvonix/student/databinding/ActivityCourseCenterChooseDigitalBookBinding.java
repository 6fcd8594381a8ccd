/*
 * Abstract data-binding type for the choose-digital-book layout, holding its book-list
 * RecyclerView and TopBar as final fields set by a subclass constructor. Each plain inflate or
 * bind overload forwards to a deprecated overload with DataBindingUtil's default component. Those
 * overloads pass the layout id to ViewDataBinding, which does the inflating or binding and returns
 * the concrete binding.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public abstract class ActivityCourseCenterChooseDigitalBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TopBar topBar;

  protected ActivityCourseCenterChooseDigitalBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBookList, TopBar topBar) {
    // The base class uses the local field count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookList = rvBookList;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityCourseCenterChooseDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCenterChooseDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates; root and attachToRoot behave as
    // they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityCourseCenterChooseDigitalBookBinding>inflateInternal(inflater, R.layout.activity_course_center_choose_digital_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCenterChooseDigitalBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCenterChooseDigitalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityCourseCenterChooseDigitalBookBinding>inflateInternal(inflater, R.layout.activity_course_center_choose_digital_book, null, false, component);
  }

  public static ActivityCourseCenterChooseDigitalBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCenterChooseDigitalBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view, and the cast
    // assumes that view was inflated from this same layout.
    return (ActivityCourseCenterChooseDigitalBookBinding)bind(component, view, R.layout.activity_course_center_choose_digital_book);
  }
}
