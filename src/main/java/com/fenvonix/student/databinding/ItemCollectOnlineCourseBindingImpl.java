/*
 * Shows a course item's title, cover and price in a ConstraintLayout row, using dirty bits to
 * decide when to rewrite them. setItem, reached directly or through setVariable, stores the bean,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings then takes and
 * clears the bits under the lock. When either bit is set, it passes the bean's three strings to
 * the image, price and text adapters.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemCollectOnlineCourseBindingImpl extends ItemCollectOnlineCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 is reserved for ivOperate, which is found by id alone and is never written by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOperate, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCollectOnlineCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root, 1 to 3 are the expression-bound views and 4
        // is ivOperate. The private constructor casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCollectOnlineCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivOnlineCourseBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseCurrentPrice.setTag(null);
        this.tvCourseName.setTag(null);
        setRootTag(root);
        // Starting from bit 0x2 makes the first pass write all three views, with nulls if no item
        // has been set yet.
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
        // Only variable id 10 maps to item, and any other id returns false. A value for id 10 that
        // is not the course bean fails the cast.
        if (10 == variableId) {
            setItem((com.drarero.model.OnlineCourseItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drarero.model.OnlineCourseItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a concurrent setItem either lands
        // in this snapshot or leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemCover = null;
        java.lang.String itemPrice = null;
        com.drarero.model.OnlineCourseItemBean item = mItem;

        // Mask 0x3 covers both the item bit and the invalidate-all bit. For example, setItem alone
        // leaves 0x1, and 0x1 & 0x3 is 1, so the bean is reread. A null item leaves all three
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.price
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadImg(this.ivOnlineCourseBg, itemCover);
            com.fenvonix.teacher.adapter.BindingAdapters.setPriceText(this.tvCourseCurrentPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
