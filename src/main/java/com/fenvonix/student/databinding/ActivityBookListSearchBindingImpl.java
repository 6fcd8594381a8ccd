/*
 * Binds the book-list search layout through data binding, mapping sixteen ids plus the root into a
 * seventeen-slot array and passing the cast views to the generated base class. No variables or
 * observed fields exist, so the binding cycle is just the dirty flag: invalidateAll raises it and
 * schedules a rebind, executeBindings lowers it, and hasPendingBindings reads it.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBookListSearchBindingImpl extends ActivityBookListSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 stays with the root, so the ids fill slots 1 to 16; maskView (slot 13) is passed
        // on as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSearch, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.edSearch, 3);
        sViewsWithIds.put(R.id.tvSearch, 4);
        sViewsWithIds.put(R.id.clShort, 5);
        sViewsWithIds.put(R.id.tvRecommendSort, 6);
        sViewsWithIds.put(R.id.tvBrowseSort, 7);
        sViewsWithIds.put(R.id.tvCollectSort, 8);
        sViewsWithIds.put(R.id.tvSelectBookListType, 9);
        sViewsWithIds.put(R.id.tvPress, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rvBookList, 12);
        sViewsWithIds.put(R.id.maskView, 13);
        sViewsWithIds.put(R.id.clSelectBookListType, 14);
        sViewsWithIds.put(R.id.tvSynthesizeSort, 15);
        sViewsWithIds.put(R.id.tvPressSort, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityBookListSearchBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 17 slots: the sixteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBookListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, e.g. slot 1
        // (clSearch) comes first and slot 14 (clSelectBookListType) second.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[13]
            , (SmartRefreshLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag has already served mapBindings and is cleared here; setRootTag
        // then links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag raised on
        // another thread is seen here.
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

    /**
     * Always false, since no observable field is registered (the 0 passed to super).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate besides resetting the flag; once it is 0,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
