/*
 * Declares the typed binding for the classify item layout: two view fields, one bindable item of
 * type CommonClassifyItemBean, and static factories that inflate or bind that layout through
 * ViewDataBinding. Concrete instances are of a subclass that implements setItem and pushes the
 * item into the views. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts.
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
import com.drarero.model.CommonClassifyItemBean;

public abstract class ItemEbookClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvBookClassifyName;

  /**
   * Holds the last value handed to setItem; the subclass assigns it, and getItem returns it as is,
   * including null.
   */
  @Bindable
  protected CommonClassifyItemBean mItem;

  protected ItemEbookClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, TextView tvBookClassifyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvBookClassifyName = tvBookClassifyName;
  }

  public abstract void setItem(@Nullable CommonClassifyItemBean item);

  @Nullable
  public CommonClassifyItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEbookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points funnel into the component-taking overloads with the default
    // component, so the only difference is which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout resource and returns its binding; root
    // and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ItemEbookClassifyBinding>inflateInternal(inflater, R.layout.item_ebook_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEbookClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemEbookClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root is not attached.
    return ViewDataBinding.<ItemEbookClassifyBinding>inflateInternal(inflater, R.layout.item_ebook_classify, null, false, component);
  }

  public static ItemEbookClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated {@link #bind(View)}
   */
  @Deprecated
  public static ItemEbookClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the shared binding result down to
    // this type.
    return (ItemEbookClassifyBinding)bind(component, view, R.layout.item_ebook_classify);
  }
}
