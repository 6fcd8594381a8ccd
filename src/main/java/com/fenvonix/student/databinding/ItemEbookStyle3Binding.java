/*
 * Declares the five view fields and the item variable for the item_ebook_style_3 layout, plus
 * static ways to obtain a binding: inflate builds the views from that layout, and bind wraps a
 * view that was already inflated. A subclass supplies setItem and the logic that writes the views.
 * getItem only returns whatever mItem currently holds.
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

public abstract class ItemEbookStyle3Binding extends ViewDataBinding {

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
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields this
     * binding watches. The implementation in this package passes 0.
     */
    protected ItemEbookStyle3Binding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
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
    public static ItemEbookStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEbookStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new row is added to root. The explicit type argument gives
        // the result its static type.
        return ViewDataBinding.<ItemEbookStyle3Binding>inflateInternal(inflater, R.layout.item_ebook_style_3, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEbookStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEbookStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params are not resolved against any container,
        // and the row is not attached anywhere.
        return ViewDataBinding.<ItemEbookStyle3Binding>inflateInternal(inflater, R.layout.item_ebook_style_3, null, false, component);
    }
    public static ItemEbookStyle3Binding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEbookStyle3Binding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_ebook_style_3, and the cast
        // assumes the view came from that layout.
        return (ItemEbookStyle3Binding)bind(component, view, R.layout.item_ebook_style_3);
    }
}
