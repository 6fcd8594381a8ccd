/*
 * Declares the data-binding type for the item_classify_child layout, whose only public member
 * besides the factories is one bindable EBookClassifyChildItemBean. Each inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with the item_classify_child layout id,
 * falling back to DataBindingUtil's default component. A concrete subclass must implement setItem.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean;

public abstract class ItemClassifyChildBinding extends ViewDataBinding {
  @Bindable
  protected EBookClassifyChildItemBean mItem;

  /**
   * No view fields are passed in, so callers reach the layout's views only through getRoot.
   */
  protected ItemClassifyChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the implementing subclass can both store the item and trigger a rebind.
   */
  public abstract void setItem(@Nullable EBookClassifyChildItemBean item);

  @Nullable
  public EBookClassifyChildItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding cast to this type, with attachToRoot passed
    // through unchanged.
    return ViewDataBinding.<ItemClassifyChildBinding>inflateInternal(inflater, R.layout.item_classify_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyChildBinding>inflateInternal(inflater, R.layout.item_classify_child, null, false, component);
  }

  public static ItemClassifyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the item_classify_child layout id mapping to this binding type.
    return (ItemClassifyChildBinding)bind(component, view, R.layout.item_classify_child);
  }
}
