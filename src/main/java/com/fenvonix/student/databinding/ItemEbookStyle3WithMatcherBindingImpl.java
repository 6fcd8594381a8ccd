/*
 * Binds an e-book entry to the matcher variant of the style-3 row: cover, synopsis, classify
 * title, an author line from adapter_author, and a price line from ebook_price using the bean's
 * bookPrice. Unlike the plain style-3 row, the author line is never hidden, and the title view is
 * found by id but never written by this binding. setItem and invalidateAll set dirty bits and
 * request a rebind. executeBindings snapshots and clears them under the lock, then writes the
 * bound views together.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemEbookStyle3WithMatcherBindingImpl extends ItemEbookStyle3WithMatcherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvBookName has an id but no expression, so it is mapped into slot 6 here and left for
        // other code to fill.
        sViewsWithIds.put(R.id.tvBookName, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEbookStyle3WithMatcherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, views with expressions at 1 to 5, and the id-only title at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEbookStyle3WithMatcherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here author is slot 2, classify name 4, title 6, and synopsis 3, an order unlike the
        // plain style-3 binding. Swapping indices would attach fields to the wrong views or fail a
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookClassifyName.setTag(null);
        this.tvBookSynopsis.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which still forces a full pass through the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setItem, and any other id is rejected with false.
        if (1 == variableId) {
            setItem((com.fenvonix.teacher.data.bean.EbookListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.teacher.data.bean.EbookListItemBean Item) {
        // mItem is set before the dirty bit, so the scheduled pass sees the new bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps an update that arrives mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookCover = null;
        java.lang.String bookAuthor = null;
        java.lang.String bookPrice = null;
        java.lang.String tvBookAuthorResourcesGetString = null;
        com.fenvonix.teacher.data.bean.EbookListItemBean item = mItem;
        java.lang.String bookSynopsis = null;
        java.lang.String mboundView5ResourcesGetString = null;
        java.lang.String bookClassifyTitle = null;

        // Either dirty bit triggers the same full read. This variant uses bookPrice rather than
        // bookMinPrice for the price line.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null: synopsis and classify title are
                // cleared, and both resource strings are formatted with null arguments.
                if (item != null) {
                    // read item.bookCover
                    bookCover = item.getBookCover();
                    // read item.bookAuthor
                    bookAuthor = item.getBookAuthor();
                    // read item.bookPrice
                    bookPrice = item.getBookPrice();
                    // read item.bookSynopsis
                    bookSynopsis = item.getBookSynopsis();
                    // read item.bookClassifyTitle
                    bookClassifyTitle = item.getBookClassifyTitle();
                }


                // read @string/adapter_author
                tvBookAuthorResourcesGetString = tvBookAuthor.getResources().getString(R.string.adapter_author, bookAuthor);
                // read @string/ebook_price
                mboundView5ResourcesGetString = mboundView5.getResources().getString(R.string.ebook_price, bookPrice);

        }
        // The author view keeps its visibility as set in the layout, because only its text is
        // written here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, bookCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5ResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, tvBookAuthorResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookClassifyName, bookClassifyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookSynopsis, bookSynopsis);
        }
    }
}
