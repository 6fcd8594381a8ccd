/*
 * Binds one e-book list entry to its row: cover image, title, author, and a formatted collect
 * count in a fifth text view. setItem stores the bean and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and both ask for a rebind. executeBindings later takes and clears the bits under the
 * object lock, reads the bean if either bit is set, and pushes the values to the views. The
 * constructor ends with invalidateAll, so the first pass runs even before any item is set.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemEbookStyle2BindingImpl extends ItemEbookStyle2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemEbookStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, slots 0 to 4, with the root layout and the four bound
        // views, and the private constructor reads them back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEbookStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker the data binding library used to locate that view
        // in the layout, leaving the tag free for other code.
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is replaced. A full pass still
                // follows, because executeBindings tests both bits together.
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
        // Only id 1 is recognised, and it routes to setItem. A value of another type for that id
        // fails the cast with ClassCastException, and any other id returns false with nothing
        // changed.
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
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that property 1 changed, and the views are written
        // later in executeBindings, not inside this call.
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
        // Copying and zeroing the flags in one locked step means a setItem that lands during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookCover = null;
        com.fenvonix.teacher.data.bean.EbookListItemBean item = mItem;
        java.lang.String bookName = null;
        int bookCollectNum = 0;
        java.lang.String bookAuthor = null;
        java.lang.String mboundView4ResourcesGetString = null;

        // Bit 0x1 from setItem and bit 0x2 from invalidateAll both trigger the same full read of
        // the bean, since no per-field tracking exists.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default, so the text views get null text
                // and the count string is still formatted, from 0. For bookCollectNum 12,
                // book_collect_size receives Integer 12 as its argument.
                if (item != null) {
                    // read item.bookCover
                    bookCover = item.getBookCover();
                    // read item.bookName
                    bookName = item.getBookName();
                    // read item.bookCollectNum
                    bookCollectNum = item.getBookCollectNum();
                    // read item.bookAuthor
                    bookAuthor = item.getBookAuthor();
                }


                // read @string/book_collect_size
                mboundView4ResourcesGetString = mboundView4.getResources().getString(R.string.book_collect_size, java.lang.Integer.valueOf(bookCollectNum));
        }
        // Same mask as above, so views are written on exactly the passes that computed the values.
        // loadBookImg receives a null cover when no item is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, bookCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4ResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, bookAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, bookName);
        }
    }
}
