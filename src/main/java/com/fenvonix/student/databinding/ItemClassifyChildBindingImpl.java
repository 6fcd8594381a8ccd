/*
 * Binds one child category row: a LinearLayout whose TextView shows the item's title. Setting an
 * item or invalidating marks a bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears the flags under the object's lock, then writes the title only when one of the
 * two bits was set. A null item clears the text.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean;

/**
 * Shows a child category: its title in the row's text view.
 */
public class ItemClassifyChildBindingImpl extends ItemClassifyChildBinding {

    /**
     * Both are null because the row has no included layouts and no views found by id alone, so
     * mapBindings locates the two views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemClassifyChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views; mapBindings returns them in an array with the root
        // at index 0 and the TextView at index 1, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClassifyChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the view; setRootTag then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 so that the first executeBindings writes
        // the title even before setItem is called.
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
            // Any set bit, either the item bit or the invalidate-all bit, means executeBindings
            // has work left; it is false only after a pass has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setItem reports through notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false, so the caller knows the variable was not
        // accepted.
        if (1 == variableId) {
            setItem((EBookClassifyChildItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EBookClassifyChildItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in bit 0x1 instead of assigning, so a pending 0x2 from invalidateAll is kept
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed field by field (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setItem that runs after
            // this point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EBookClassifyChildItemBean item = mItem;
        java.lang.String itemTitle = null;

        // 0x3 covers both bits: after setItem the flags are 0x1 and 0x1 & 0x3 = 1, so the title is
        // read; with a null item itemTitle stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }

    // dirty flags: 0x1L item, 0x2L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
