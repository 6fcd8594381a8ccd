/*
 * Abstract base for the parent category row, holding the bindable item that
 * ItemClassifyParentBindingImpl renders. Each inflate and bind overload either passes a null
 * component down or supplies DataBindingUtil's default component, then ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_classify_parent. The library picks the concrete
 * binding for that layout, and the result is cast to this type.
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
import com.drarero.model.CommonClassifyItemBean;

/**
 * Data-binding base for item_classify_parent.
 */
public abstract class ItemClassifyParentBinding extends ViewDataBinding {
  /**
   * Last item passed to setItem; getItem returns it, and it stays null until an item is set.
   */
  @Bindable
  protected CommonClassifyItemBean mItem;

  protected ItemClassifyParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the row picks up the
   * new values on the next binding pass.
   */
  public abstract void setItem(@Nullable CommonClassifyItemBean item);

  @Nullable
  public CommonClassifyItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemClassifyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers need not pass one; the four-argument overload
    // does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_classify_parent and returns its binding; with attachToRoot true the view is
    // also added to root.
    return ViewDataBinding.<ItemClassifyParentBinding>inflateInternal(inflater, R.layout.item_classify_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ItemClassifyParentBinding>inflateInternal(inflater, R.layout.item_classify_parent, null, false, component);
  }

  @NonNull
  public static ItemClassifyParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyParentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_classify_parent; the cast assumes the view came
    // from that layout.
    return (ItemClassifyParentBinding)bind(component, view, R.layout.item_classify_parent);
  }
}
