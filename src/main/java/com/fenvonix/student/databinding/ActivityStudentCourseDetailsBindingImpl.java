/*
 * Concrete binding for the course details layout that maps eight child views into the parent class
 * and tracks a single dirty flag. The constructor runs mapBindings once over the view tree, hands
 * the found views to the superclass, tags the root and marks the binding dirty so that a rebind is
 * scheduled. No variables are stored and no fields are observed, so executeBindings only clears
 * the flag.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityStudentCourseDetailsBindingImpl extends ActivityStudentCourseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // the root and slots 1 to 8 are these views, which is why mapBindings is asked for 9 slots
        // and the private constructor reads bindings[1] through bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.clCourseInfo, 2);
        sViewsWithIds.put(R.id.tvCourseName, 3);
        sViewsWithIds.put(R.id.tvCoursesTeacher, 4);
        sViewsWithIds.put(R.id.taskFinishInfo, 5);
        sViewsWithIds.put(R.id.tvLookTask, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    @NonNull
    private final LinearLayout boundView0;

    public ActivityStudentCourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStudentCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local fields, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TabLayout) bindings[7]
            , (TextView) bindings[5]
            , (TopBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[8]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then tags it with this binding, so a
        // later bind on the same view can find it.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding stale, and requestRebind then schedules
                // executeBindings.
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
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
