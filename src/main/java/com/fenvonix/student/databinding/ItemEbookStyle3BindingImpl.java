/*
 * Binds an e-book entry to the style-3 row: cover, title, synopsis, an author line built from the
 * adapter_author string, and a price line built from ebook_price with the minimum price. The
 * author line is hidden when the bean has no author. setItem and invalidateAll set dirty bits 0x1
 * and 0x2 and request a rebind. executeBindings snapshots and clears the bits under the lock, then
 * writes every bound view in one pass. The classify-name view is only located by id and is never
 * written here.
 */
package com.fenvonix.student.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemEbookStyle3BindingImpl extends ItemEbookStyle3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBookClassifyName, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEbookStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 5 hold views with expressions, and 6 holds the id-only
        // classify view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEbookStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: author is slot 3, classify name 6, title 2,
        // synopsis 4, and the price text at slot 5 is kept in mboundView5. A wrong index would
        // attach a field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookName.setTag(null);
        this.tvBookSynopsis.setTag(null);
        setRootTag(root);
        // Ending with a full invalidate makes the first pass run even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending item bit, but the 0x3 mask in executeBindings
                // still produces a full pass.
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
        // Only id 1 maps to setItem, and a value that is not the bean type fails the cast. Any
        // other id returns false with nothing changed.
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
        // The field is assigned before the flag and the rebind request, so the pass that follows
        // reads the new bean.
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
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setItem during the pass sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookCover = null;
        java.lang.String bookAuthor = null;
        java.lang.String bookSynopsis = null;
        java.lang.String bookMinPrice = null;
        java.lang.String bookName = null;
        java.lang.String tvBookAuthorResourcesGetString = null;
        java.lang.String mboundView5ResourcesGetString = null;
        boolean bookAuthorEmpty = false;
        int tvBookAuthorVisibility = 0;
        com.fenvonix.teacher.data.bean.EbookListItemBean item = mItem;

        // Both dirty bits lead to the same full read. TextUtils.isEmpty is true for null and for
        // "", so an author of "" hides the line just as a missing author does.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null: title and synopsis are cleared,
                // both format strings receive null arguments, and the author line is hidden.
                if (item != null) {
                    // read item.bookCover
                    bookCover = item.getBookCover();
                    // read item.bookAuthor
                    bookAuthor = item.getBookAuthor();
                    // read item.bookSynopsis
                    bookSynopsis = item.getBookSynopsis();
                    // read item.bookMinPrice
                    bookMinPrice = item.getBookMinPrice();
                    // read item.bookName
                    bookName = item.getBookName();
                }


                // read @string/adapter_author
                tvBookAuthorResourcesGetString = tvBookAuthor.getResources().getString(R.string.adapter_author, bookAuthor);
                // read TextUtils.isEmpty(item.bookAuthor)
                bookAuthorEmpty = TextUtils.isEmpty(bookAuthor);
                // read @string/ebook_price
                mboundView5ResourcesGetString = mboundView5.getResources().getString(R.string.ebook_price, bookMinPrice);
            if ((dirtyFlags & 0x3L) != 0) {
                if (bookAuthorEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // hide the author line when there is no author
                tvBookAuthorVisibility = bookAuthorEmpty ? View.GONE : View.VISIBLE;
        }
        // The author text is set before its visibility in the same pass, so the view already holds
        // current text if a later item makes it visible again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, bookCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5ResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, tvBookAuthorResourcesGetString);
            this.tvBookAuthor.setVisibility(tvBookAuthorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookSynopsis, bookSynopsis);
        }
    }
}
