/*
 * Binds the course synchronization screen layout by mapping its root and twelve id-carrying views
 * into a 13-slot array and passing them to the superclass constructor. The layout has no bound
 * variables or expressions, so executeBindings only clears the dirty flag and never sets view
 * content. The dirty flag still controls what hasPendingBindings reports.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySynchroniztionSystemCourseBindingImpl extends ActivitySynchroniztionSystemCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 12, and the size passed to mapBindings (13) is the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.clBottom, 2);
        sViewsWithIds.put(R.id.tvSelected, 3);
        sViewsWithIds.put(R.id.tvSelectedCount, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
        sViewsWithIds.put(R.id.tvSemester, 6);
        sViewsWithIds.put(R.id.textInputLayout, 7);
        sViewsWithIds.put(R.id.edInput, 8);
        sViewsWithIds.put(R.id.tvFaculty, 9);
        sViewsWithIds.put(R.id.tvSearch, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rvCourseList, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySynchroniztionSystemCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySynchroniztionSystemCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to react to. The argument order follows the superclass parameter order, not slot order:
        // slot 5 comes first.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextInputEditText) bindings[8]
            , (SmartRefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextInputLayout) bindings[7]
            , (TopBar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view once mapping has placed it in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout defines, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a concurrent update is not
            // half-seen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
