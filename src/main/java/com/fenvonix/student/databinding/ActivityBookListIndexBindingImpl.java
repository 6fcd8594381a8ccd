/*
 * Binds the book-list home layout through data binding: mapBindings fills a twenty-slot array from
 * the root and the nineteen ids in the static table. The constructor passes those views, cast to
 * their types, to the generated base class. The binding has no variables or observed fields, so
 * executeBindings only clears mDirtyFlags. invalidateAll raises the flag and requests a rebind,
 * and hasPendingBindings reports it, each under the instance lock.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.youth.banner.Banner;

public class ActivityBookListIndexBindingImpl extends ActivityBookListIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are array slots rather than positions in the layout; slot 0 is left for the
        // root view, so these run from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.clTeacherBookListRecommend, 4);
        sViewsWithIds.put(R.id.tvCreateBookList, 5);
        sViewsWithIds.put(R.id.bannerTeacherBookListRecommend, 6);
        sViewsWithIds.put(R.id.btnLookMoreTeacherBookList, 7);
        sViewsWithIds.put(R.id.clSynthesizeBookListRecommend, 8);
        sViewsWithIds.put(R.id.tvSynthesizeGetNewBatch, 9);
        sViewsWithIds.put(R.id.ivSynthesize, 10);
        sViewsWithIds.put(R.id.rvSynthesizeBookListRecommend, 11);
        sViewsWithIds.put(R.id.btnLookMoreSynthesizeBookList, 12);
        sViewsWithIds.put(R.id.clPressBookListRecommend, 13);
        sViewsWithIds.put(R.id.tvGetNewBatch, 14);
        sViewsWithIds.put(R.id.rvPressBookListRecommend, 15);
        sViewsWithIds.put(R.id.btnLookMorePressBookList, 16);
        sViewsWithIds.put(R.id.clCountDownTask, 17);
        sViewsWithIds.put(R.id.tvTaskPoints, 18);
        sViewsWithIds.put(R.id.tvBrowseTime, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityBookListIndexBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 20 is the slot count: the root at 0 plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBookListIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, so slots are read out of
        // sequence, e.g. slot 3 (banner) first and slot 1 (topBar) fourteenth; reordering these
        // arguments would bind views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (Banner) bindings[6]
            , (Button) bindings[16]
            , (Button) bindings[12]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[11]
            , (TopBar) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root tag drops the marker mapBindings used to find it; setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the initial -1 with 1 keeps the flag nonzero, so hasPendingBindings
                // stays true until executeBindings writes 0.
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
        // Accepts any id and returns true without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
