/*
 * Wraps the empty-state layout that carries a search button, keeping its RelativeLayout root and
 * two TextViews as fields so callers skip repeated lookups. Both inflate overloads inflate the
 * layout and pass the root to bind, the only way to get an instance. bind resolves each child by
 * ID and throws if any is absent, so every field is non-null once built.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * 带搜索按钮的空状态view
 */
public final class ViewEmptyViewWithSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv2Search;

  @NonNull
  public final TextView tvTipStr;

  private ViewEmptyViewWithSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv2Search, @NonNull TextView tvTipStr) {
    this.rootView = rootView;
    this.tv2Search = tv2Search;
    this.tvTipStr = tvTipStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyViewWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyViewWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false and attaching is done by addView, so the binding's root is
    // the inflated view and never the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_empty_view_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyViewWithSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the first missing view for
    // the error below.
    missingId: {
      id = R.id.tv2Search;
      TextView tv2Search = ViewBindings.findChildViewById(rootView, id);
      if (tv2Search == null) {
        break missingId;
      }

      id = R.id.tvTipStr;
      TextView tvTipStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStr == null) {
        break missingId;
      }

      return new ViewEmptyViewWithSearchBinding((RelativeLayout) rootView, tv2Search, tvTipStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
