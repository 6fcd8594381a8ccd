/*
 * Binds a BookClassifyData to the list item's single TextView. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits
 * under the lock, reads the item's name and stake flag, and applies both to the TextView. A null
 * item clears the text and passes false as the stake flag.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBookClassifyBindingImpl extends ItemBookClassifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the root and the text view are reached through slots 0 and
        // 1, not through an id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the length of the bindings array: slot 0 is the root ConstraintLayout and slot 1 is
        // tvClassifyName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBookClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassifyName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 with 0x2. That is enough, because executeBindings
                // reacts to either bit through the mask 0x3.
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
        // 10 is the id of the item variable, matching the id passed to notifyPropertyChanged in
        // setItem. Other ids return false, and a value of the wrong type makes the cast throw.
        if (10 == variableId) {
            setItem((com.fenvonix.student.data.bean.BookClassifyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.student.data.bean.BookClassifyData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 hear about the change now, but the TextView is only updated
        // when executeBindings runs.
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
        synchronized(this) {
            // Taking and clearing the flags together means a setItem call during this pass sets
            // fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: the text becomes null and the stake flag false.
        boolean itemStake = false;
        com.fenvonix.student.data.bean.BookClassifyData item = mItem;
        java.lang.String itemClassifyName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.stake
                    itemStake = item.getStake();
                    // read item.classifyName
                    itemClassifyName = item.getClassifyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassifyName, itemClassifyName);
            // The stake flag goes to a binding adapter after the text is set. Both calls run on
            // every pass in which either dirty bit was set.
            com.fenvonix.teacher.adapter.BindingAdapters.setStakeBg(this.tvClassifyName, itemStake);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
