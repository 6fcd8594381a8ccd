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
 * Data-bound base for item_online_course_featured. It holds four views and the item variable. The
 * concrete class does the setItem and binding work.
 */
public abstract class ItemOnlineCourseFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final TextView tvCourseCurrentPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvRecentlyRegistered;

  /**
   * Holds whatever setItem last stored, possibly null, and getItem returns it unchanged.
   */
  @Bindable
  protected OnlineCourseItemBean mItem;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass passes 0.
   */
  protected ItemOnlineCourseFeaturedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCourseBg, TextView tvCourseCurrentPrice,
      TextView tvCourseName, TextView tvRecentlyRegistered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseBg = ivCourseBg;
    this.tvCourseCurrentPrice = tvCourseCurrentPrice;
    this.tvCourseName = tvCourseName;
    this.tvRecentlyRegistered = tvRecentlyRegistered;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable OnlineCourseItemBean item);

  @Nullable
  public OnlineCourseItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOnlineCourseFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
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
  public static ItemOnlineCourseFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view is attached to root only when true.
    return ViewDataBinding.<ItemOnlineCourseFeaturedBinding>inflateInternal(inflater, R.layout.item_online_course_featured, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlineCourseFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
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
  public static ItemOnlineCourseFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller adds the view itself.
    return ViewDataBinding.<ItemOnlineCourseFeaturedBinding>inflateInternal(inflater, R.layout.item_online_course_featured, null, false, component);
  }

  public static ItemOnlineCourseFeaturedBinding bind(@NonNull View view) {
    // The view must be the root of item_online_course_featured.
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
  public static ItemOnlineCourseFeaturedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout id cast to this type. The view must come from
    // item_online_course_featured.
    return (ItemOnlineCourseFeaturedBinding)bind(component, view, R.layout.item_online_course_featured);
  }
}
