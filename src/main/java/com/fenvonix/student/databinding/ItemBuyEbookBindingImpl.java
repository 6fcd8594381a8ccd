/*
 * Implements the item_buy_ebook binding by copying one EbookOrderBean into the views. setItem
 * stores the bean, marks it dirty and requests a rebind. executeBindings later snapshots and
 * clears the dirty flags under the lock and, when the item or a full invalidation is pending,
 * loads the cover, sets the author and title text, and shows the pay view only for status 1. The
 * constructor collects the views through mapBindings and calls invalidateAll, so the first pass
 * always runs.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;

public class ItemBuyEbookBindingImpl extends ItemBuyEbookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv2BookDetails is registered here by id, in slot 5. The other slots come from the
        // layout's binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv2BookDetails, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBuyEbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, and 1 to 5 are the views passed to the super constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBuyEbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 1 cover, 5 details, 4 pay, 3 author, 2 name, matching the parameter order
        // of ItemBuyEbookBinding's constructor. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags left on the views that were found by tag; tv2BookDetails was
        // found by id and has none.
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2Pay.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all the views, even
        // before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the same id that setItem passes to notifyPropertyChanged, so it refers to the item
        // variable. Any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setItem((com.fenvonix.teacher.data.bean.EbookOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.teacher.data.bean.EbookOrderBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is ORed in under the lock so that concurrent
            // callers do not lose each other's flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means any change that arrives during
            // binding sets new flags and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        int itemStatus = 0;
        java.lang.String itemBrief = null;
        java.lang.String itemTitle = null;
        int javaLangStringFormatTv2PayVisibleGoneItemStatus1 = 0;
        com.fenvonix.teacher.data.bean.EbookOrderBean item = mItem;

        // 0x3 covers both a new item (0x1) and a full invalidation (0x2), so either one refreshes
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(itemStatus == 1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // For example, status 1 gives VISIBLE and status 2 gives GONE. A null item leaves
            // status at 0, so the pay view is hidden.
            javaLangStringFormatTv2PayVisibleGoneItemStatus1 = ((itemStatus == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
            if (item != null) {
                // read item.cover
                itemCover = item.getCover();
                // read item.brief
                itemBrief = item.getBrief();
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, the cover, brief and title are all passed on as null to these
            // adapters. tvBookAuthor shows the bean's brief, not a separate author field.
            com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, itemCover);
            this.tv2Pay.setVisibility(javaLangStringFormatTv2PayVisibleGoneItemStatus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, itemBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.status == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.status == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
