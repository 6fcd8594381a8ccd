/*
 * Exposes the RecyclerViews and TopBar of the activity_ebook_all_classify layout as public final
 * fields. It also offers static inflate and bind entry points, and every one of them routes
 * through ViewDataBinding with that layout id. The class is abstract: a subclass passes in the
 * views it located, in constructor order.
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

public abstract class ActivityEbookAllClassifyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvChild;

    @NonNull
    public final RecyclerView rvPatent;

    @NonNull
    public final TopBar topBar;

    /**
     * Arguments are matched by position, so a subclass must pass rvChild, rvPatent and topBar in
     * this order. _localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityEbookAllClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvChild, RecyclerView rvPatent, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChild = rvChild;
        this.rvPatent = rvPatent;
        this.topBar = topBar;
    }

    /**
     * Delegates with the default DataBindingComponent. When attachToRoot is false, the parent only
     * supplies layout params and the view is not added to it.
     */
    @NonNull
    public static ActivityEbookAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookAllClassifyBinding>inflateInternal(inflater, R.layout.activity_ebook_all_classify, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params from the XML are not
     * resolved against any parent.
     */
    @NonNull
    public static ActivityEbookAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEbookAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEbookAllClassifyBinding>inflateInternal(inflater, R.layout.activity_ebook_all_classify, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast assumes the view came from
     * activity_ebook_all_classify.
     */
    public static ActivityEbookAllClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEbookAllClassifyBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityEbookAllClassifyBinding)bind(component, view, R.layout.activity_ebook_all_classify);
    }
}
