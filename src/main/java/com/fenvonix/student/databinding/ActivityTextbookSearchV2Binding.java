/*
 * Declares the data-binding holder for activity_textbook_search_v2. Besides seventeen view
 * references, it carries two bindable variables, a TextbookSearchV2ViewModel and a string, for
 * layout expressions to read. The class is abstract: setVm and setKeyWord are left to a subclass,
 * while the getters only return the protected fields mVm and mKeyWord. Creation goes through
 * ViewDataBinding, where the inflate overloads call inflateInternal with this layout id and bind
 * wraps an existing view. The non-deprecated entry points each default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTextbookSearchV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout l1;

  @NonNull
  public final View maskView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBookClassify;

  @NonNull
  public final RecyclerView rvShort;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView textbookRecycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSort;

  @Bindable
  protected TextbookSearchV2ViewModel mVm;

  /**
   * Read back by getKeyWord; like mVm it is null until something assigns it.
   */
  @Bindable
  protected String mKeyWord;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
   * The view references are assigned after super and are final afterwards.
   */
  protected ActivityTextbookSearchV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMenuLayout, EditText edSearch, ImageView ivClearText,
      ImageView ivSearch, RelativeLayout l1, View maskView, SmartRefreshLayout refreshLayout,
      RecyclerView rvBookClassify, RecyclerView rvShort, ConstraintLayout searchLayout,
      LinearLayout sortLayout, RecyclerView textbookRecycle, TextView tvCancel, TextView tvMajor,
      TextView tvPress, TextView tvScreen, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenuLayout = clMenuLayout;
    this.edSearch = edSearch;
    this.ivClearText = ivClearText;
    this.ivSearch = ivSearch;
    this.l1 = l1;
    this.maskView = maskView;
    this.refreshLayout = refreshLayout;
    this.rvBookClassify = rvBookClassify;
    this.rvShort = rvShort;
    this.searchLayout = searchLayout;
    this.sortLayout = sortLayout;
    this.textbookRecycle = textbookRecycle;
    this.tvCancel = tvCancel;
    this.tvMajor = tvMajor;
    this.tvPress = tvPress;
    this.tvScreen = tvScreen;
    this.tvSort = tvSort;
  }

  /**
   * Abstract, so any storing into mVm happens in a subclass; getVm only reads the field.
   */
  public abstract void setVm(@Nullable TextbookSearchV2ViewModel vm);

  @Nullable
  public TextbookSearchV2ViewModel getVm() {
    return mVm;
  }

  public abstract void setKeyWord(@Nullable String keyWord);

  @Nullable
  public String getKeyWord() {
    return mKeyWord;
  }

  @NonNull
  public static ActivityTextbookSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view bindings, attaching is not done here: attachToRoot is handed unchanged
    // to inflateInternal through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextbookSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, and the explicit type argument makes it return this binding type
    // for the given layout id and component.
    return ViewDataBinding.<ActivityTextbookSearchV2Binding>inflateInternal(inflater, R.layout.activity_textbook_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextbookSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextbookSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent path passes null and false, so the inflated root is not attached to anything.
    return ViewDataBinding.<ActivityTextbookSearchV2Binding>inflateInternal(inflater, R.layout.activity_textbook_search_v2, null, false, component);
  }

  public static ActivityTextbookSearchV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextbookSearchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it to this
    // binding for the view bound under this layout id.
    return (ActivityTextbookSearchV2Binding)bind(component, view, R.layout.activity_textbook_search_v2);
  }
}
