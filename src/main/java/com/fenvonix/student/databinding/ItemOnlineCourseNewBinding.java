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
 * Data-bound base for item_online_course_new. It exposes four views and the item variable, with
 * binding done in a concrete subclass.
 */
public abstract class ItemOnlineCourseNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnlineCourseBg;

  @NonNull
  public final TextView tvCourseCurrentPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvRecentlyRegistered;

  /**
   * Last value passed to setItem, possibly null. getItem returns it as is.
   */
  @Bindable
  protected OnlineCourseItemBean mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemOnlineCourseNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOnlineCourseBg, TextView tvCourseCurrentPrice,
      TextView tvCourseName, TextView tvRecentlyRegistered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnlineCourseBg = ivOnlineCourseBg;
    this.tvCourseCurrentPrice = tvCourseCurrentPrice;
    this.tvCourseName = tvCourseName;
    this.tvRecentlyRegistered = tvRecentlyRegistered;
  }

  /**
   * Implementations store the item and schedule a rebind of the views.
   */
  public abstract void setItem(@Nullable OnlineCourseItemBean item);

  @Nullable
  public OnlineCourseItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOnlineCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   * <p>
   * The default BindingComponent is inserted in the parameter if there is no BindingComponent
   * provided by user.
   * <p>
   * <strong>Do not use this method directly if you need to use DataBindingComponent</strong>,
   * instead use methods that receives DataBindingComponent as type.
   */
  @NonNull
  @Deprecated
  public static ItemOnlineCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured by inflateInternal.
    return ViewDataBinding.<ItemOnlineCourseNewBinding>inflateInternal(inflater, R.layout.item_online_course_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineCourseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   * <p>
   * The default BindingComponent is inserted in the parameter if there is no BindingComponent
   * provided by user.
   * <p>
   * <strong>Do not use this method directly if you need to use DataBindingComponent</strong>,
   * instead use methods that receives DataBindingComponent as type.
   */
  @NonNull
  @Deprecated
  public static ItemOnlineCourseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with a null parent.
    return ViewDataBinding.<ItemOnlineCourseNewBinding>inflateInternal(inflater, R.layout.item_online_course_new, null, false, component);
  }

  public static ItemOnlineCourseNewBinding bind(@NonNull View view) {
    // The view must be the root of item_online_course_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the DataBindingComponent.
   * <p>
   * The default BindingComponent is inserted in the parameter if there is no BindingComponent
   * provided by user.
   * <p>
   * <strong>Do not use this method directly if you need to use DataBindingComponent</strong>,
   * instead use methods that receives DataBindingComponent as type.
   */
  @Deprecated
  public static ItemOnlineCourseNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it, so the view must come from
    // item_online_course_new.
    return (ItemOnlineCourseNewBinding)bind(component, view, R.layout.item_online_course_new);
  }
}
