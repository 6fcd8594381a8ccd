/*
 * Binds one online-course item object onto a ConstraintLayout row of a cover image and three
 * texts: name, price and a registered-count line. setItem stores the object and both it and
 * invalidateAll request a rebind; the data binding library later runs executeBindings, which reads
 * the item and pushes its values into the four views. A bit mask shared under this object's lock
 * records what changed, 0x1 for a new item and 0x2 for a full refresh, and hasPendingBindings
 * reports whether any bit is still set.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemOnlineCourseNewBindingImpl extends ItemOnlineCourseNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so a
     * first pass always runs.
     */
    private long mDirtyFlags = -1L;
    public ItemOnlineCourseNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of views mapped from the layout: the root in slot 0 and the four
        // child views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnlineCourseNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivOnlineCourseBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseCurrentPrice.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvRecentlyRegistered.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; with no item set yet, that pass reads nothing from an
        // item and formats the count from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; this loses nothing,
                // because executeBindings tests 0x3 and treats either bit the same.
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
        if (1 == variableId) {
            // Variable id 1 is the item; any other id is left alone, and returning false tells the
            // caller it was not applied.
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
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so there is nothing here to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a setItem arriving mid-bind sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.drarero.model.OnlineCourseItemBean item = mItem;
        java.lang.String itemCover = null;
        java.lang.String itemPrice = null;
        int itemApplyNum = 0;
        java.lang.String tvRecentlyRegisteredResourcesGetStringItemApplyNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the three strings null and the count 0, and the count line
                // below is still formatted.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.applyNum
                    itemApplyNum = item.getApplyNum();
                }
            // read @{@string/book_collect_size(item.applyNum)}
            tvRecentlyRegisteredResourcesGetStringItemApplyNum = tvRecentlyRegistered.getResources().getString(R.string.book_collect_size, itemApplyNum);
        }
        // Example: an item with applyNum 12 gives tvRecentlyRegistered book_collect_size formatted
        // with 12; the cover and price go through the project's own adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadImg(this.ivOnlineCourseBg, itemCover);
            com.fenvonix.teacher.adapter.BindingAdapters.setPriceText(this.tvCourseCurrentPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecentlyRegistered, tvRecentlyRegisteredResourcesGetStringItemApplyNum);
        }
    }
}
