/*
 * Holds typed references to nine views of the activity_student_post_address layout as an abstract
 * data-binding base, and offers static factories that turn that layout into a binding. Each
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_student_post_address, passing either the caller's component or
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them to
 * the protected constructor, so the public final fields are fixed once the binding exists.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public abstract class ActivityStudentPostAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitAddress;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clChooseAddress;

  @NonNull
  public final ConstraintLayout clUnSubmitAddress;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserNameAndPhone;

  /**
   * Forwards component, root and the count of observed local fields to ViewDataBinding, then
   * stores each view; callers must pass the views in exactly this parameter order, since several
   * share a type and a swap would still compile.
   */
  protected ActivityStudentPostAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitAddress, ConstraintLayout clAddress, ConstraintLayout clChooseAddress,
      ConstraintLayout clUnSubmitAddress, TextView tip1, TopBar topBar, TextView tvDeleteAddress,
      TextView tvUserAddress, TextView tvUserNameAndPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitAddress = btnSubmitAddress;
    this.clAddress = clAddress;
    this.clChooseAddress = clChooseAddress;
    this.clUnSubmitAddress = clUnSubmitAddress;
    this.tip1 = tip1;
    this.topBar = topBar;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvUserAddress = tvUserAddress;
    this.tvUserNameAndPhone = tvUserNameAndPhone;
  }

  @NonNull
  public static ActivityStudentPostAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point that only fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentPostAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding built for it;
    // attachToRoot decides whether the inflated view is also added to root.
    return ViewDataBinding.<ActivityStudentPostAddressBinding>inflateInternal(inflater, R.layout.activity_student_post_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentPostAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentPostAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityStudentPostAddressBinding>inflateInternal(inflater, R.layout.activity_student_post_address, null, false, component);
  }

  public static ActivityStudentPostAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentPostAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout; the cast is needed
    // because ViewDataBinding.bind returns the generic base type.
    return (ActivityStudentPostAddressBinding)bind(component, view, R.layout.activity_student_post_address);
  }
}
