/*
 * Declares the five views and the single bindable EbookOrderBean variable of the item_buy_ebook
 * data-binding layout. ItemBuyEbookBindingImpl supplies setItem and the logic that copies the bean
 * into the views. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the item_buy_ebook layout id, using DataBindingUtil's default component when none is given.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;
import com.fenvonix.teacher.data.bean.EbookOrderBean;

public abstract class ItemBuyEbookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tv2BookDetails;

  @NonNull
  public final TextView tv2Pay;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @Bindable
  protected EbookOrderBean mItem;

  protected ItemBuyEbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookCover, TextView tv2BookDetails, TextView tv2Pay, TextView tvBookAuthor,
      TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tv2BookDetails = tv2BookDetails;
    this.tv2Pay = tv2Pay;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  /**
   * Abstract so the concrete class can also mark the item dirty and schedule a rebind, which a
   * plain field write would not do.
   */
  public abstract void setItem(@Nullable EbookOrderBean item);

  @Nullable
  public EbookOrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBuyEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both non-deprecated inflate forms behave like their
    // component-taking counterparts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns its binding, typed by the
    // explicit type argument. attachToRoot is passed through unchanged.
    return ViewDataBinding.<ItemBuyEbookBinding>inflateInternal(inflater, R.layout.item_buy_ebook, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyEbookBinding>inflateInternal(inflater, R.layout.item_buy_ebook, null, false, component);
  }

  public static ItemBuyEbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyEbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id being item_buy_ebook, which ties the result to this
    // binding type.
    return (ItemBuyEbookBinding)bind(component, view, R.layout.item_buy_ebook);
  }
}
