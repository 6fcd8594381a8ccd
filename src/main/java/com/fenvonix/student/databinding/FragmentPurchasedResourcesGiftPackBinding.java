/*
 * Gives typed access to the purchased-resources gift pack layout. Each inflate and bind factory
 * ends in ViewDataBinding with this layout id; ViewDataBinding builds the concrete binding, which
 * passes the refresh layout and the order list to the protected constructor. Overloads without a
 * component fill in DataBindingUtil's default component.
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

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPurchasedResourcesGiftPackBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Protected, so only subclasses or this package construct it. _localFieldCount goes unchanged to
   * ViewDataBinding, and both views are stored once in final fields.
   */
  protected FragmentPurchasedResourcesGiftPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public static FragmentPurchasedResourcesGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedResourcesGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasedResourcesGiftPackBinding>inflateInternal(inflater, R.layout.fragment_purchased_resources_gift_pack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchasedResourcesGiftPackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchasedResourcesGiftPackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and has no parent layout
    // params until it is added.
    return ViewDataBinding.<FragmentPurchasedResourcesGiftPackBinding>inflateInternal(inflater, R.layout.fragment_purchased_resources_gift_pack, null, false, component);
  }

  public static FragmentPurchasedResourcesGiftPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasedResourcesGiftPackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree of this layout instead of inflating a new one; the layout id
    // tells ViewDataBinding which binding to build.
    return (FragmentPurchasedResourcesGiftPackBinding)bind(component, view, R.layout.fragment_purchased_resources_gift_pack);
  }
}
