/*
 * Declares typed fields for the two views of the gift pack order details layout, plus static
 * factories that inflate or attach that layout. Every factory without a component argument passes
 * DataBindingUtil's default component to its counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_gift_pack_order_details, and the
 * subclass instance returned supplies both views through the protected constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public abstract class ActivityGiftPackOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TopBar topBar;

  protected ActivityGiftPackOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TopBar topBar) {
    // _localFieldCount sizes the parent's table of observed fields; the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityGiftPackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root also supplies layout
    // parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGiftPackOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_pack_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiftPackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftPackOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityGiftPackOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_pack_order_details, null, false, component);
  }

  public static ActivityGiftPackOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftPackOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // activity_gift_pack_order_details.
    return (ActivityGiftPackOrderDetailsBinding)bind(component, view, R.layout.activity_gift_pack_order_details);
  }
}
