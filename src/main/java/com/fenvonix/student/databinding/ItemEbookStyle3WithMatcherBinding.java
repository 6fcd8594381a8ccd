/*
 * Declares the five view fields and the item variable for the item_ebook_style_3_with_matcher
 * layout, plus static factories. inflate builds a new view tree from that layout, and bind
 * attaches to an existing one. A subclass implements setItem and decides which views receive
 * values, and getItem returns the mItem it keeps.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public abstract class ItemEbookStyle3WithMatcherBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivBookCover;
    @NonNull
    public final android.widget.TextView tvBookAuthor;
    @NonNull
    public final android.widget.TextView tvBookClassifyName;
    @NonNull
    public final android.widget.TextView tvBookName;
    @NonNull
    public final android.widget.TextView tvBookSynopsis;
    // variables
    @Bindable
    protected com.fenvonix.teacher.data.bean.EbookListItemBean mItem;

    /**
     * The five view references are fixed for the life of the binding once this constructor has
     * stored them.
     */
    protected ItemEbookStyle3WithMatcherBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView ivBookCover
        , android.widget.TextView tvBookAuthor
        , android.widget.TextView tvBookClassifyName
        , android.widget.TextView tvBookName
        , android.widget.TextView tvBookSynopsis
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookCover = ivBookCover;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookClassifyName = tvBookClassifyName;
        this.tvBookName = tvBookName;
        this.tvBookSynopsis = tvBookSynopsis;
    }
    public abstract void setItem(@Nullable com.fenvonix.teacher.data.bean.EbookListItemBean Item);
    @Nullable
    public com.fenvonix.teacher.data.bean.EbookListItemBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemEbookStyle3WithMatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEbookStyle3WithMatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated under root, and it is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemEbookStyle3WithMatcherBinding>inflateInternal(inflater, R.layout.item_ebook_style_3_with_matcher, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEbookStyle3WithMatcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEbookStyle3WithMatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false gives a detached row whose root layout
        // params are not resolved against a container.
        return ViewDataBinding.<ItemEbookStyle3WithMatcherBinding>inflateInternal(inflater, R.layout.item_ebook_style_3_with_matcher, null, false, component);
    }
    public static ItemEbookStyle3WithMatcherBinding bind(@NonNull View view) {
        // Shares the default component used by the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEbookStyle3WithMatcherBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from item_ebook_style_3_with_matcher, and the
        // cast relies on the view having come from that layout.
        return (ItemEbookStyle3WithMatcherBinding)bind(component, view, R.layout.item_ebook_style_3_with_matcher);
    }
}
