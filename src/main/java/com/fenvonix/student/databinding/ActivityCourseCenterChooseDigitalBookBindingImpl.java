/*
 * Binds a layout with no expressions. mapBindings collects the root and two id'd views into a
 * three-slot array, and the constructor hands slots 1 and 2 to the parent class. The dirty-flag
 * methods then schedule and run a bind pass that does nothing but clear the flags.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

/**
 * Binds activity_course_center_choose_digital_book: the course centre's digital-book picker's views, with no bound variables.
 */
public class ActivityCourseCenterChooseDigitalBookBindingImpl extends ActivityCourseCenterChooseDigitalBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    // The values are slots in the array mapBindings fills: slot 0 is the root, 1 the list and 2
    // the top bar, hence the count of 3 passed below.
    sViewsWithIds.put(R.id.rvBookList, 1);
    sViewsWithIds.put(R.id.topBar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseCenterChooseDigitalBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCenterChooseDigitalBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.fenvonix.cxui.topbar.TopBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root; setRootTag then stores this binding on the
        // root, so later bind calls on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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
            // There are no variables to store, so the call returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to evaluate;
            // hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones from the point the parent constructor returns until the constructor body
     * runs, because this initializer runs in between; invalidateAll in the body then replaces it
     * with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
