/*
 * Declares the typed binding for the first ebook list item style, with public fields for the cover
 * image, the name and two price views, plus one bindable EbookListItemBean item. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default one to the deprecated
 * overloads. Those reach ViewDataBinding with R.layout.item_ebook_style_1, and a subclass
 * implements setItem and fills the views.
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
import com.fenvonix.teacher.data.bean.EbookListItemBean;

public abstract class ItemEbookStyle1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNowPrice;

  @NonNull
  public final TextView tvBookOldPrice;

  /**
   * The last item given to setItem, null until one is set; getItem returns it directly.
   */
  @Bindable
  protected EbookListItemBean mItem;

  /**
   * Arguments are positional and three of them are TextViews, so swapping them in a caller would
   * wire the wrong views without any error.
   */
  protected ItemEbookStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookCover, TextView tvBookName, TextView tvBookNowPrice,
      TextView tvBookOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvBookNowPrice = tvBookNowPrice;
    this.tvBookOldPrice = tvBookOldPrice;
  }

  public abstract void setItem(@Nullable EbookListItemBean item);

  @Nullable
  public EbookListItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEbookStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEbookStyle1Binding>inflateInternal(inflater, R.layout.item_ebook_style_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEbookStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ItemEbookStyle1Binding>inflateInternal(inflater, R.layout.item_ebook_style_1, null, false, component);
  }

  public static ItemEbookStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #bind(View)}
   */
  @Deprecated
  public static ItemEbookStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the shared binding result to this type.
    return (ItemEbookStyle1Binding)bind(component, view, R.layout.item_ebook_style_1);
  }
}
