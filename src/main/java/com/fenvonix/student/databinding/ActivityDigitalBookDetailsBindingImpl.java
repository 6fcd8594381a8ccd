/*
 * Connects the views of the digital book details layout to the typed fields of
 * ActivityDigitalBookDetailsBinding and tracks whether a rebind is pending. A static table assigns
 * 32 view ids to slots 1 to 32. The public constructor has mapBindings walk the root into a
 * 33-entry array, with slot 0 holding the root LinearLayout. The private constructor then casts
 * each slot to its widget type and hands the views to the superclass. setVariable stores nothing
 * and onFieldChange reacts to nothing, so the dirty flag only moves between being set by
 * invalidateAll and being cleared by executeBindings, which writes nothing to the views.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ActivityDigitalBookDetailsBindingImpl extends ActivityDigitalBookDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the casts in the private constructor. For example,
        // R.id.btnCollect goes to slot 32, and the constructor casts bindings[32] to
        // AppCompatButton as its second view argument. Adding a view needs a new slot and a larger
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.collapseLayout, 2);
        sViewsWithIds.put(R.id.llBookBaseInfo, 3);
        sViewsWithIds.put(R.id.ivBookCover, 4);
        sViewsWithIds.put(R.id.tvDigitalBookFlag, 5);
        sViewsWithIds.put(R.id.tvBookName, 6);
        sViewsWithIds.put(R.id.tvBookPrice, 7);
        sViewsWithIds.put(R.id.tvBookAuthor, 8);
        sViewsWithIds.put(R.id.tvBookPress, 9);
        sViewsWithIds.put(R.id.tvBookIsbn, 10);
        sViewsWithIds.put(R.id.tvBookPublishTime, 11);
        sViewsWithIds.put(R.id.llBookResCount, 12);
        sViewsWithIds.put(R.id.tvResourceNum, 13);
        sViewsWithIds.put(R.id.tvPicNum, 14);
        sViewsWithIds.put(R.id.tvVideoNum, 15);
        sViewsWithIds.put(R.id.tvFileNum, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.rlTabIntroduce, 19);
        sViewsWithIds.put(R.id.tvBookDetailBrief, 20);
        sViewsWithIds.put(R.id.vBookDetailBriefBottom, 21);
        sViewsWithIds.put(R.id.rlTabCatalog, 22);
        sViewsWithIds.put(R.id.tvBookDetailCatalog, 23);
        sViewsWithIds.put(R.id.vBookDetailCatalogBottom, 24);
        sViewsWithIds.put(R.id.rlTabKnowledgeGraph, 25);
        sViewsWithIds.put(R.id.tvBookDetailKnowledgeGraph, 26);
        sViewsWithIds.put(R.id.vBookDetailKnowledgeGraph, 27);
        sViewsWithIds.put(R.id.vp, 28);
        sViewsWithIds.put(R.id.clMenu, 29);
        sViewsWithIds.put(R.id.btnReadOrActive, 30);
        sViewsWithIds.put(R.id.btnProbationRead, 31);
        sViewsWithIds.put(R.id.btnCollect, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDigitalBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: slot 0 for the root plus the 32 id slots filled from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false. The arguments follow the superclass constructor's parameter order, not slot
        // order, so each index and cast must match the parameter at that position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            );
        // Slot 0 is the layout root. Its tag is cleared, and setRootTag then tags the root with
        // this binding so later lookups on the same view find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and requests a rebind, so hasPendingBindings reports true
        // until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings on other threads.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so clearing the flag is the whole effect of a
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
