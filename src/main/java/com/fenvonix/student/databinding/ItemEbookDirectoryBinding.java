/*
 * Declares the typed binding for the ebook directory item layout, which exposes no view fields and
 * only one bindable BookCatalogListBean item. The static inflate and bind overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones. Those call into
 * ViewDataBinding with R.layout.item_ebook_directory, and a subclass supplies setItem.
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
import com.fenvonix.teacher.data.bean.BookCatalogListBean;

public abstract class ItemEbookDirectoryBinding extends ViewDataBinding {
  /**
   * Holds whatever setItem last stored, possibly null; getItem returns it unchanged.
   */
  @Bindable
  protected BookCatalogListBean mItem;

  /**
   * Takes no view arguments, since the layout's bound views stay private to the subclass.
   */
  protected ItemEbookDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BookCatalogListBean item);

  @Nullable
  public BookCatalogListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the directory layout, adds it to root when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemEbookDirectoryBinding>inflateInternal(inflater, R.layout.item_ebook_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemEbookDirectoryBinding>inflateInternal(inflater, R.layout.item_ebook_directory, null, false, component);
  }

  public static ItemEbookDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #bind(View)}
   */
  @Deprecated
  public static ItemEbookDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the directory layout and casts the result to this type.
    return (ItemEbookDirectoryBinding)bind(component, view, R.layout.item_ebook_directory);
  }
}
