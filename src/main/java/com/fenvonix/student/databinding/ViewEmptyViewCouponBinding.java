/*
 * Binds the coupon empty layout, which has no child views to check, so the holder carries only its
 * RelativeLayout root. inflate produces the tree, and bind wraps it after a null check.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvonix.student.R;

public final class ViewEmptyViewCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewEmptyViewCouponBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyViewCouponBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case rejected here, and it is reported as a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout ends in ClassCastException.
    return new ViewEmptyViewCouponBinding((RelativeLayout) rootView);
  }
}
