/*
 * Connects the student home page's eighteen views, a Banner, image buttons, three lists, a scroll
 * view, a refresh container, a search area and several text views, to its parent binding class.
 * The constructor has mapBindings place each view by id into a nineteen-slot array and passes
 * slots 1 to 18 to the superclass in order. It then tags the root and invalidates. Because no
 * variables or observable fields exist, executeBindings only clears the dirty flag, and the page's
 * content comes from code using the public fields.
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
 * Binds fragment_student_home_page: the student home page's views, with no bound variables.
 */
public class FragmentStudentHomePageBindingImpl extends FragmentStudentHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no bound layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    // Each id gets a slot from 1 to 18; slot 0 is the root. The slot number decides which
    // superclass argument receives the view, so reordering these entries without reordering the
    // casts below feeds views into the wrong fields.
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.ivGetMaterial, 2);
    sViewsWithIds.put(R.id.ivMsgCenter, 3);
    sViewsWithIds.put(R.id.ivSignIn, 4);
    sViewsWithIds.put(R.id.liveRecycle, 5);
    sViewsWithIds.put(R.id.llGaodun, 6);
    sViewsWithIds.put(R.id.llGaodunResCenter, 7);
    sViewsWithIds.put(R.id.llGaodunVipCard, 8);
    sViewsWithIds.put(R.id.moduleRecycler, 9);
    sViewsWithIds.put(R.id.nestedScrollView, 10);
    sViewsWithIds.put(R.id.onlineRecycle, 11);
    sViewsWithIds.put(R.id.refreshLayout, 12);
    sViewsWithIds.put(R.id.searchLayout, 13);
    sViewsWithIds.put(R.id.tvGaodunVipPrice, 14);
    sViewsWithIds.put(R.id.tvMoreLive, 15);
    sViewsWithIds.put(R.id.tvMoreOnline, 16);
    sViewsWithIds.put(R.id.tvMsgCount, 17);
    sViewsWithIds.put(R.id.tvSearch, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStudentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus eighteen ids. A new view needs slot 19, a size of 20 and a
        // matching cast argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStudentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Casts follow slot order: for example, bindings[12] is
        // the view with R.id.refreshLayout, cast to SmartRefreshLayout, and bindings[13] is
        // searchLayout as a ConstraintLayout. A mismatch throws ClassCastException.
        super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
            );
        // The root is taken from slot 0 and kept as a LinearLayout, so the layout's top element
        // must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used and marks a full rebind. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a binding pass has reset the flags.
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
        // A pass only zeroes the flags, because no expressions tie data to these views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set so the binding counts as pending; the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
