/*
 * Connects the create-course screen's views to a data-binding object that binds no variables. A
 * static table gives each of twelve view ids a slot. mapBindings fills an array with the root plus
 * those views, and the private constructor passes the typed views to the superclass, tags the root
 * and schedules a first rebind. A single dirty-flag word, guarded by synchronizing on this,
 * records whether a rebind is pending, and executeBindings only clears it.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public class ActivityStudentCreateCourseBindingImpl extends ActivityStudentCreateCourseBinding  {
    /**
     * Null because no other layout is included here, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.semester, 2);
        sViewsWithIds.put(R.id.tvSelectSemester, 3);
        sViewsWithIds.put(R.id.tvSelectSystemCourser, 4);
        sViewsWithIds.put(R.id.editTextText, 5);
        sViewsWithIds.put(R.id.course, 6);
        sViewsWithIds.put(R.id.vLine, 7);
        sViewsWithIds.put(R.id.clSelectSystemCourser, 8);
        sViewsWithIds.put(R.id.selectSystemCourser, 9);
        sViewsWithIds.put(R.id.rvCourseList, 10);
        sViewsWithIds.put(R.id.tvCancel, 11);
        sViewsWithIds.put(R.id.tvSubmit, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStudentCreateCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the array length: slot 0 for the root plus slots 1 to 12 from the static
        // table. Adding an id needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStudentCreateCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false. Each cast reads the slot that the static table assigns to
        // that view's id.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TopBar) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings pass is
        // scheduled once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because nothing here needs per-variable tracking.
                // requestRebind then schedules executeBindings.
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
        // Returns true for every id and stores nothing, because no variable field exists here to
        // receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. There are no expressions to push to the views,
            // and hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
