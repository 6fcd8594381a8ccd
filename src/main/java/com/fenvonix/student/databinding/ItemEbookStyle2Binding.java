/*
 * Declares the typed binding for the second ebook list item style: public references to the cover
 * image, author and name views and one bindable EbookListItemBean. Static inflate and bind
 * overloads forward DataBindingUtil's default component to deprecated overloads that call
 * ViewDataBinding with R.layout.item_ebook_style_2. A subclass implements setItem to fill the
 * views.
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

public abstract class ItemEbookStyle2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  /**
   * Stored by setItem in the subclass and read back by getItem, null until set.
   */
  @Bindable
  protected EbookListItemBean mItem;

  /**
   * Author and name are both TextViews passed by position, so their order must match between the
   * caller and this constructor.
   */
  protected ItemEbookStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookCover, TextView tvBookAuthor, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCover = ivBookCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  public abstract void setItem(@Nullable EbookListItemBean item);

  @Nullable
  public EbookListItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEbookStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise it behaves like the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEbookStyle2Binding>inflateInternal(inflater, R.layout.item_ebook_style_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEbookStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemEbookStyle2Binding>inflateInternal(inflater, R.layout.item_ebook_style_2, null, false, component);
  }

  public static ItemEbookStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #bind(View)}
   */
  @Deprecated
  public static ItemEbookStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, casting the shared result to this type.
    return (ItemEbookStyle2Binding)bind(component, view, R.layout.item_ebook_style_2);
  }
}
