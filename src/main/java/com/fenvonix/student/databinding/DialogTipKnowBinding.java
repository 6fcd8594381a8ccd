/*
 * Declares the data-binding contract for the dialog_tip_know layout: five view fields plus two
 * bindable string properties, tip content and tip title. The setters are abstract, so a concrete
 * subclass stores the value, marks it dirty and schedules a rebind. The getters here return
 * whatever was last stored. Each static inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component, and that twin calls
 * the library with R.layout.dialog_tip_know.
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

public abstract class DialogTipKnowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Holds the last value passed to setTipContent. It is null until a value is set.
   */
  @Bindable
  protected String mTipContent;

  @Bindable
  protected String mTipTitle;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The only shown
   * subclass passes 0.
   */
  protected DialogTipKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvKnow, TextView tvTipContent, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvKnow = tvKnow;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setTipContent(@Nullable String TipContent);

  @Nullable
  public String getTipContent() {
    return mTipContent;
  }

  public abstract void setTipTitle(@Nullable String TipTitle);

  @Nullable
  public String getTipTitle() {
    return mTipTitle;
  }

  @NonNull
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The other inflate overloads reach the same inflateInternal call. This one supplies the
    // default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns it typed as DialogTipKnowBinding.
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<DialogTipKnowBinding>inflateInternal(inflater, R.layout.dialog_tip_know, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTipKnowBinding>inflateInternal(inflater, R.layout.dialog_tip_know, null, false, component);
  }

  @NonNull
  public static DialogTipKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the given layout id, so it is cast
    // to this type here.
    return (DialogTipKnowBinding)bind(component, view, R.layout.dialog_tip_know);
  }
}
