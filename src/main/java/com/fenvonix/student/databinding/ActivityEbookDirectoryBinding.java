/*
 * Exposes the directory RecyclerView and the TopBar of the activity_ebook_directory layout as
 * public final fields. Static inflate overloads create the view tree, and bind overloads wrap an
 * existing one. Each of them funnels into ViewDataBinding with that one layout id, and a subclass
 * of this abstract class supplies the views through the protected constructor.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public abstract class ActivityEbookDirectoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvDirectory;

    @NonNull
    public final TopBar topBar;

    /**
     * The view arguments arrive in this fixed order and are stored once, never replaced.
     * _localFieldCount goes straight to the base class.
     */
    protected ActivityEbookDirectoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvDirectory, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDirectory = rvDirectory;
        this.topBar = topBar;
    }

    /**
     * Uses the default DataBindingComponent, so a caller with no custom component can use this
     * overload alone.
     */
    @NonNull
    public static ActivityEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookDirectoryBinding>inflateInternal(inflater, R.layout.activity_ebook_directory, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and attachToRoot false, leaving the caller to add the returned root to
     * a container.
     */
    @NonNull
    public static ActivityEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookDirectoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookDirectoryBinding>inflateInternal(inflater, R.layout.activity_ebook_directory, null, false, component);
    }

    /**
     * Wraps an existing view. The cast assumes that view was inflated from
     * activity_ebook_directory.
     */
    public static ActivityEbookDirectoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEbookDirectoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityEbookDirectoryBinding)bind(component, view, R.layout.activity_ebook_directory);
    }
}
