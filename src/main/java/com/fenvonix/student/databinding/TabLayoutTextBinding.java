/*
 * Wraps the tab_layout_text layout, whose whole tree is a single TextView. getRoot and text1
 * return that same view. inflate creates it and calls bind, which needs no child lookup.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvonix.student.R;

public final class TabLayoutTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TabLayoutTextBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is attached below when requested. That
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutTextBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed, so without this check a null root would produce a
    // binding with null fields. Failing here keeps both non-null fields valid.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text1 view itself, so it is cast rather than searched for. A root that is
    // not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TabLayoutTextBinding((TextView) rootView, text1);
  }
}
