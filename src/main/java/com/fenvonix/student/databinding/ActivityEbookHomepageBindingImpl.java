/*
 * Holds the data-binding object for activity_ebook_homepage, which exposes twenty-eight views,
 * among them a banner, a button, card views, constraint layouts, recycler lists, text views and a
 * top bar, and binds no variables. The constructor has mapBindings walk the tree into a 29-slot
 * array using the id-to-slot table, then passes slots 1 to 28 to the superclass in slot order and
 * marks the binding dirty. A rebind only clears the dirty flag.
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
 * Binds activity_ebook_homepage: the e-book home page's views, with no bound variables.
 */
public class ActivityEbookHomepageBindingImpl extends ActivityEbookHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array, with slot 0 taken by the root, so 28
        // ids need an array of 29; for example, R.id.topBar goes to slot 18 and is read back as
        // bindings[18].
        sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.btnReplaceABatch, 2);
    sViewsWithIds.put(R.id.clCountDownTask, 3);
    sViewsWithIds.put(R.id.clEquities, 4);
    sViewsWithIds.put(R.id.clReceivedCoupon, 5);
    sViewsWithIds.put(R.id.clSearch, 6);
    sViewsWithIds.put(R.id.clUnReceive, 7);
    sViewsWithIds.put(R.id.hotBookCardView, 8);
    sViewsWithIds.put(R.id.ivUnReceive, 9);
    sViewsWithIds.put(R.id.limitTimeSaleCardView, 10);
    sViewsWithIds.put(R.id.newBookShelvesCardView, 11);
    sViewsWithIds.put(R.id.rvClassify, 12);
    sViewsWithIds.put(R.id.rvEbookCoupon, 13);
    sViewsWithIds.put(R.id.rvLimitTimeSale, 14);
    sViewsWithIds.put(R.id.rvNewBookShelves, 15);
    sViewsWithIds.put(R.id.rvRecommendBook, 16);
    sViewsWithIds.put(R.id.title1, 17);
    sViewsWithIds.put(R.id.topBar, 18);
    sViewsWithIds.put(R.id.tvBrowseTime, 19);
    sViewsWithIds.put(R.id.tvLimitTimeSale, 20);
    sViewsWithIds.put(R.id.tvLimitTimeSaleMore, 21);
    sViewsWithIds.put(R.id.tvLookAllCoupon, 22);
    sViewsWithIds.put(R.id.tvNewBookShelves, 23);
    sViewsWithIds.put(R.id.tvNewBookShelvesMore, 24);
    sViewsWithIds.put(R.id.tvPopularRecommendations, 25);
    sViewsWithIds.put(R.id.tvPopularRecommendationsMore, 26);
    sViewsWithIds.put(R.id.tvTaskPoints, 27);
    sViewsWithIds.put(R.id.vReceiveCoupon, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEbookHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 passed here must be greater than the largest slot in sViewsWithIds; an id given
        // slot 29 would need 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityEbookHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above, so slot numbers and this cast list must
        // change together; a mismatch shows up as a ClassCastException or, between two views of
        // the same type, as a silent swap.
        super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.fenvonix.cxui.topbar.TopBar) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root, and setRootTag then records this binding on the root
        // so the view can be mapped back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass still runs even
        // with nothing to bind.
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
        // Clearing the flags is all a rebind does here; it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
