/*
 * Gives typed access to the fragment_student_home_page layout. Eighteen views, including a banner,
 * a search bar, three lists, a scroll container and a refresh layout, are exposed as final fields
 * set once by the protected constructor. Every static inflate and bind method delegates to
 * ViewDataBinding with this layout id, which builds the concrete binding. Overloads without a
 * component supply DataBindingUtil's default.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentStudentHomePageBinding extends ViewDataBinding {
  /**
   * The Banner type comes from the com.youth.banner library; if the layout's banner widget changes
   * type, this field and the constructor parameter must change with it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivGetMaterial;

  @NonNull
  public final ImageView ivMsgCenter;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final RecyclerView liveRecycle;

  @NonNull
  public final LinearLayout llGaodun;

  @NonNull
  public final LinearLayout llGaodunResCenter;

  @NonNull
  public final LinearLayout llGaodunVipCard;

  @NonNull
  public final RecyclerView moduleRecycler;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView onlineRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView tvGaodunVipPrice;

  @NonNull
  public final TextView tvMoreLive;

  @NonNull
  public final TextView tvMoreOnline;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvSearch;

  /**
   * Eighteen positional view arguments follow _localFieldCount. Several share a type (three
   * ImageViews, three LinearLayouts, three RecyclerViews, five TextViews), so a reordered call
   * still compiles while wiring the wrong view into a field.
   */
  protected FragmentStudentHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, ImageView ivGetMaterial, ImageView ivMsgCenter,
      ImageView ivSignIn, RecyclerView liveRecycle, LinearLayout llGaodun,
      LinearLayout llGaodunResCenter, LinearLayout llGaodunVipCard, RecyclerView moduleRecycler,
      NestedScrollView nestedScrollView, RecyclerView onlineRecycle,
      SmartRefreshLayout refreshLayout, ConstraintLayout searchLayout, TextView tvGaodunVipPrice,
      TextView tvMoreLive, TextView tvMoreOnline, TextView tvMsgCount, TextView tvSearch) {
    // The base constructor runs before any field below is assigned, so it cannot read these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivGetMaterial = ivGetMaterial;
    this.ivMsgCenter = ivMsgCenter;
    this.ivSignIn = ivSignIn;
    this.liveRecycle = liveRecycle;
    this.llGaodun = llGaodun;
    this.llGaodunResCenter = llGaodunResCenter;
    this.llGaodunVipCard = llGaodunVipCard;
    this.moduleRecycler = moduleRecycler;
    this.nestedScrollView = nestedScrollView;
    this.onlineRecycle = onlineRecycle;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvGaodunVipPrice = tvGaodunVipPrice;
    this.tvMoreLive = tvMoreLive;
    this.tvMoreOnline = tvMoreOnline;
    this.tvMsgCount = tvMsgCount;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentStudentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false leaves attaching to the caller, with root
    // only supplying layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class that ViewDataBinding builds for this type.
    return ViewDataBinding.<FragmentStudentHomePageBinding>inflateInternal(inflater, R.layout.fragment_student_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentStudentHomePageBinding>inflateInternal(inflater, R.layout.fragment_student_home_page, null, false, component);
  }

  public static FragmentStudentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated home page tree instead of inflating a new one.
    return (FragmentStudentHomePageBinding)bind(component, view, R.layout.fragment_student_home_page);
  }
}
