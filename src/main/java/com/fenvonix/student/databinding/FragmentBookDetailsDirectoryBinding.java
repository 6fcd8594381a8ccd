/*
 * Data binding class for the fragment_book_details_directory layout. It exposes a single text
 * view, tvDir, and declares no bindable variables. Every inflate and bind overload passes this
 * layout's resource id into ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public abstract class FragmentBookDetailsDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDir;

  protected FragmentBookDetailsDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDir) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDir = tvDir;
  }

  @NonNull
  public static FragmentBookDetailsDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. root supplies layout
    // params, and attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentBookDetailsDirectoryBinding>inflateInternal(inflater, R.layout.fragment_book_details_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookDetailsDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentBookDetailsDirectoryBinding>inflateInternal(inflater, R.layout.fragment_book_details_directory, null, false, component);
  }

  @NonNull
  public static FragmentBookDetailsDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, so the cast relies on this layout id
    // selecting this class.
    return (FragmentBookDetailsDirectoryBinding)bind(component, view, R.layout.fragment_book_details_directory);
  }
}
