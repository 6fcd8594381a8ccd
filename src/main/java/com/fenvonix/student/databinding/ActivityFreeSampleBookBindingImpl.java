/*
 * Holds typed references to the root and eighteen id-bearing views of one layout, with no bound
 * variables or expressions. The static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree. The private constructor casts those slots into the
 * order the parent constructor expects. A single dirty bit tracks whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFreeSampleBookBindingImpl extends ActivityFreeSampleBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for includes.
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the ids take slots 1 to 18 and
        // mapBindings is asked for 19 slots; a view whose id is absent from this table is not
        // captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.l1, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.edSearch, 4);
        sViewsWithIds.put(R.id.ivClearText, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.a1, 7);
        sViewsWithIds.put(R.id.tvSort, 8);
        sViewsWithIds.put(R.id.tvScreen, 9);
        sViewsWithIds.put(R.id.tvPress, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.textbookRecycle, 12);
        sViewsWithIds.put(R.id.maskView, 13);
        sViewsWithIds.put(R.id.sortLayout, 14);
        sViewsWithIds.put(R.id.sortRecycle, 15);
        sViewsWithIds.put(R.id.clCountDownTask, 16);
        sViewsWithIds.put(R.id.tvTaskPoints, 17);
        sViewsWithIds.put(R.id.tvBrowseTime, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityFreeSampleBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFreeSampleBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. The casts must follow the parent
        // constructor's parameter order: for example, slot 7 (R.id.a1) becomes the first
        // ConstraintLayout argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (View) bindings[13]
            , (SmartRefreshLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 alone stands for everything needing a bind.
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
            // No variable ids are declared, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
