/*
 * Holds the press homepage layout, which has no data variables. The constructor maps the view tree
 * into a 33-slot array, passes slots 1 through 32 to the base class in its parameter order, and
 * keeps the root itself. Because no expressions are bound, the dirty-flag cycle is all that runs:
 * invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class FragmentPressHomepageBindingImpl extends FragmentPressHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every id here maps to a slot from 1 to 32. Slot 0 is left for the root view, which has no
     * entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.llUnCooperationPress, 2);
        sViewsWithIds.put(R.id.rvUnCooperationRankBook, 3);
        sViewsWithIds.put(R.id.llCooperationPress, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.llPressBookInfo, 6);
        sViewsWithIds.put(R.id.llPressTextbookInfo, 7);
        sViewsWithIds.put(R.id.tvPressBookCount, 8);
        sViewsWithIds.put(R.id.pressExcellentCount, 9);
        sViewsWithIds.put(R.id.tvPressExcellentCount, 10);
        sViewsWithIds.put(R.id.pressNewVersionCount, 11);
        sViewsWithIds.put(R.id.tvPressNewVersionCount, 12);
        sViewsWithIds.put(R.id.llPressStylebookInfo, 13);
        sViewsWithIds.put(R.id.tvPressStyleCount, 14);
        sViewsWithIds.put(R.id.applyStyleBook90Day, 15);
        sViewsWithIds.put(R.id.tvApplyStyleBook90Day, 16);
        sViewsWithIds.put(R.id.applyStyleBook7Day, 17);
        sViewsWithIds.put(R.id.tvApplyStyleBook7Day, 18);
        sViewsWithIds.put(R.id.clBooklistRecommend, 19);
        sViewsWithIds.put(R.id.booklistRecommend, 20);
        sViewsWithIds.put(R.id.tvLookMoreBookList, 21);
        sViewsWithIds.put(R.id.view0, 22);
        sViewsWithIds.put(R.id.rvBookListRecommend, 23);
        sViewsWithIds.put(R.id.clEmphasisRecommend, 24);
        sViewsWithIds.put(R.id.emphasisRecommend, 25);
        sViewsWithIds.put(R.id.view2, 26);
        sViewsWithIds.put(R.id.rvEmphasisRecommend, 27);
        sViewsWithIds.put(R.id.clNewBookRecommend, 28);
        sViewsWithIds.put(R.id.newBookRecommend, 29);
        sViewsWithIds.put(R.id.newBookRecommendPageView, 30);
        sViewsWithIds.put(R.id.clChooseRank, 31);
        sViewsWithIds.put(R.id.rvRankBook, 32);
    }
    /**
     * The root ConstraintLayout is not passed to the base class, so this private field is the
     * class's own reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPressHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the root at 0 plus 32 id-mapped views. The count must exceed the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentPressHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Each must match
        // the type declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.youth.banner.Banner) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (com.fenvonix.student.widget.viewpager.PressNewBookRecommendPageView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.fenvonix.student.widget.recyclerview.AutoPollRecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fenvonix.cxui.topbar.TopBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from that view
        // later.
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands only for invalidate-all; there is no variable bit to
                // combine it with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout: the value is discarded and true is returned for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this always returns
        // false and never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. With no bound expressions there are no view writes, so view
        // contents stay as inflated or as other code sets them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
