/*
 * Declares the data-binding class for R.layout.activity_rv_list, exposing its RecyclerView and
 * TopBar as fields. The class is abstract: its inflate and bind methods obtain an instance through
 * ViewDataBinding's inflateInternal and bind. Each non-deprecated overload forwards to a
 * deprecated one, supplying DataBindingUtil.getDefaultComponent() as the binding component.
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

public abstract class ActivityRvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  protected ActivityRvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TopBar topBar) {
    // The binding component, root view and local field count are handed to ViewDataBinding
    // unchanged. The two view fields are then set directly from the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRvListBinding>inflateInternal(inflater, R.layout.activity_rv_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root stands alone, and the
    // caller must place it.
    return ViewDataBinding.<ActivityRvListBinding>inflateInternal(inflater, R.layout.activity_rv_list, null, false, component);
  }

  @NonNull
  public static ActivityRvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRvListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast. The view is
    // expected to come from R.layout.activity_rv_list, which is the layout ID passed along.
    return (ActivityRvListBinding)bind(component, view, R.layout.activity_rv_list);
  }
}
