/*
 * Binds a layout whose root is a plain View with no child IDs, so the binding holds only that root
 * and bind merely checks it for null before wrapping it.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvonix.student.R;

public final class ViewLine1aBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLine1aBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLine1aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLine1aBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_1a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLine1aBinding bind(@NonNull View rootView) {
    // With no required children there is nothing to look up, so a null root is the only failure
    // bind reports, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLine1aBinding(rootView);
  }
}
