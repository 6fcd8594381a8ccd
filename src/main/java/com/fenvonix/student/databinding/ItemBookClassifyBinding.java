/*
 * Declares the binding type for a list item that shows a book classification in one TextView,
 * together with the item it displays. Subclasses supply setItem and the binding logic, while
 * getItem returns the stored item. The static inflate and bind overloads all route into
 * ViewDataBinding with the item_book_classify layout. The overloads without a component parameter
 * pass DataBindingUtil's default component.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.BookClassifyData;

public abstract class ItemBookClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClassifyName;

  @Bindable
  protected BookClassifyData mItem;

  /**
   * _localFieldCount is the number of observed local fields and is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemBookClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClassifyName = tvClassifyName;
  }

  public abstract void setItem(@Nullable BookClassifyData item);

  @Nullable
  public BookClassifyData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_book_classify into root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ItemBookClassifyBinding>inflateInternal(inflater, R.layout.item_book_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemBookClassifyBinding>inflateInternal(inflater, R.layout.item_book_classify, null, false, component);
  }

  public static ItemBookClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_book_classify, passing the component
    // through to ViewDataBinding.
    return (ItemBookClassifyBinding)bind(component, view, R.layout.item_book_classify);
  }
}
