package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;

/**
 * Data-binding class for R.layout.fragment_recycle_list. Unlike the view bindings beside it, it is
 * abstract and instances come from ViewDataBinding, not from a constructor call here.
 */
public abstract class FragmentRecycleListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final RecyclerView rvList;

  protected FragmentRecycleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, RecyclerView rvList) {
    // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, which owns
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_recycle_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleListBinding>inflateInternal(inflater, R.layout.fragment_recycle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and its layout_ attributes are
    // not yet applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_recycle_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleListBinding>inflateInternal(inflater, R.layout.fragment_recycle_list, null, false, component);
  }

  public static FragmentRecycleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRecycleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to produce. The cast relies on that result
    // being a FragmentRecycleListBinding.
    return (FragmentRecycleListBinding)bind(component, view, R.layout.fragment_recycle_list);
  }
}
