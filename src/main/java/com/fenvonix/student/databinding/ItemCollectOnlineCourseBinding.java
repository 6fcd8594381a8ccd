/*
 * Abstract data-binding base for a collected online course row, exposing its two images and two
 * text views as fields and holding the bound course item. Each static inflate or bind overload
 * either forwards DataBindingUtil's default component or takes one from the caller. They all end
 * in ViewDataBinding's inflateInternal or bind with R.layout.item_collect_online_course, which
 * produces the concrete binding for that layout. setItem is left to that binding.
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
import com.drarero.model.OnlineCourseItemBean;

/**
 * Data-binding base for item_collect_online_course.
 */
public abstract class ItemCollectOnlineCourseBinding extends ViewDataBinding {
  /**
   * Filled in by the concrete binding through the constructor; like the other three view fields,
   * it is final and stays the same for the life of the binding.
   */
  @NonNull
  public final ImageView ivOnlineCourseBg;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tvCourseCurrentPrice;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Course shown by the row; getItem returns it, and it is null until setItem stores one.
   */
  @Bindable
  protected OnlineCourseItemBean mItem;

  /**
   * The view arguments are the tagged views the concrete binding found; this constructor only
   * stores them after the superclass records the component, root and local field count.
   */
  protected ItemCollectOnlineCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOnlineCourseBg, ImageView ivOperate,
      TextView tvCourseCurrentPrice, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnlineCourseBg = ivOnlineCourseBg;
    this.ivOperate = ivOperate;
    this.tvCourseCurrentPrice = tvCourseCurrentPrice;
    this.tvCourseName = tvCourseName;
  }

  /**
   * The concrete binding stores the item and schedules a rebind so the row's views reflect it.
   */
  public abstract void setItem(@Nullable OnlineCourseItemBean item);

  @Nullable
  public OnlineCourseItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCollectOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so most callers use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds item_collect_online_course under root; attachToRoot true also adds it there.
    return ViewDataBinding.<ItemCollectOnlineCourseBinding>inflateInternal(inflater, R.layout.item_collect_online_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent, no attach, with the given component.
    return ViewDataBinding.<ItemCollectOnlineCourseBinding>inflateInternal(inflater, R.layout.item_collect_online_course, null, false, component);
  }

  @NonNull
  public static ItemCollectOnlineCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectOnlineCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast succeeds only if the view was inflated from
    // item_collect_online_course.
    return (ItemCollectOnlineCourseBinding)bind(component, view, R.layout.item_collect_online_course);
  }
}
