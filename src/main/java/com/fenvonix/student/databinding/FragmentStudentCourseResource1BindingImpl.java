/*
 * Connects the first course resource page's views, an options row, a refresh container, a resource
 * list and two type labels, to its parent binding class. The constructor maps views by id into a
 * six-slot array, passes slots 1 to 5 to the superclass in order, tags the root and marks
 * everything dirty. executeBindings has no expressions and only clears the flag, so views change
 * only through the public fields.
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
 * Binds fragment_student_course_resource_1: the student course space's first resource page's views, with no bound variables.
 */
public class FragmentStudentCourseResource1BindingImpl extends FragmentStudentCourseResource1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    // Slot numbers match the superclass constructor's argument order. llOptions in slot 1 becomes
    // its first view argument, and tvVideoResourcesType in slot 5 its last.
    sViewsWithIds.put(R.id.llOptions, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rvResourcesList, 3);
    sViewsWithIds.put(R.id.tvDocResourcesType, 4);
    sViewsWithIds.put(R.id.tvVideoResourcesType, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStudentCourseResource1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root in slot 0 plus five mapped ids. Adding a view means adding an id with slot
        // 6, raising this to 7 and adding a cast in the same position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStudentCourseResource1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each cast must fit the view at its slot, for example a
        // TextView at slot 4.
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single all-invalid bit, then asks for a rebind on the next frame.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag to 0 is the whole pass, and it makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with every bit set until the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
