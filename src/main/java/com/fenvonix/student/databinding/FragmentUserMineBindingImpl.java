/*
 * Binds this fragment's layout to one variable, a nullable Boolean that controls whether
 * tvUserSgsStake is shown. A static table maps view ids to slots in the array that mapBindings
 * fills from the inflated tree, and the private constructor hands those slots, cast to their view
 * types, to the superclass fields. setLoginStake stores the value, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits, then sets
 * the view's visibility if either bit was set. Every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;

public class FragmentUserMineBindingImpl extends FragmentUserMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots 0 and 1 are not
        // listed here: the constructor casts slot 0 to the root NestedScrollView and passes slot 1
        // to the superclass as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUserHead, 2);
        sViewsWithIds.put(R.id.tvUserSchoolName, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.ivUserHomePage, 5);
        sViewsWithIds.put(R.id.clUnReadMsg, 6);
        sViewsWithIds.put(R.id.tvUnReadMsgCount, 7);
        sViewsWithIds.put(R.id.clVipInfo, 8);
        sViewsWithIds.put(R.id.tvOperation, 9);
        sViewsWithIds.put(R.id.tvVipTitle, 10);
        sViewsWithIds.put(R.id.tvVipInfo, 11);
        sViewsWithIds.put(R.id.tvIntegral, 12);
        sViewsWithIds.put(R.id.tvCoupon, 13);
        sViewsWithIds.put(R.id.tvSubsidyCount, 14);
        sViewsWithIds.put(R.id.guideline10, 15);
        sViewsWithIds.put(R.id.vLine, 16);
        sViewsWithIds.put(R.id.sgsTipLayout, 17);
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.tvTip, 19);
        sViewsWithIds.put(R.id.iv2, 20);
        sViewsWithIds.put(R.id.rvFunctionEntranceFive, 21);
        sViewsWithIds.put(R.id.rvFunctionEntranceTwo, 22);
        sViewsWithIds.put(R.id.rvFunctionEntranceOne, 23);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array, slots 0 to 23, which matches 23 as the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has anything to
        // react to. Each cast must match the view type actually found at that slot, or a
        // ClassCastException is thrown while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (com.fenvonix.cxui.imgeview.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserSgsStake.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full pass, which applies whatever loginStake holds at that point.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless,
                // because executeBindings tests the mask 0x3 and 0x2 alone triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the loginStake variable, the same id passed to notifyPropertyChanged
        // below. Any other id returns false, so the caller learns that this layout has no such
        // variable. A non-Boolean value makes the cast throw.
        if (11 == variableId) {
            setLoginStake((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginStake(@Nullable java.lang.Boolean LoginStake) {
        // The field itself is written outside the lock; only the dirty bits are guarded.
        this.mLoginStake = LoginStake;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 11 are told about the change at once, but the visibility only
        // changes later, when executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loginStake = mLoginStake;
        int loginStakeViewGONE = 0;

        // The mask 0x3 matches either the loginStake bit 0x1 or the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(loginStake)
                boolean loginStake_boolean = androidx.databinding.ViewDataBinding.safeUnbox(loginStake);
            if((dirtyFlags & 0x3L) != 0) {
                if(loginStake_boolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loginStake) ? View.VISIBLE : View.GONE
                loginStakeViewGONE = ((loginStake_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE, unlike INVISIBLE, removes the view from layout, so it takes no space when
            // hidden.
            this.tvUserSgsStake.setVisibility(loginStakeViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
