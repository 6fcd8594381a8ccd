/*
 * Binds an OnlineCourseItemBean to a featured-course card: a cover ImageView plus name, price and
 * recently-registered TextViews under a ConstraintLayout root. setItem stores the bean and raises
 * dirty bit 0x1, and invalidateAll raises bit 0x2; both request a rebind. executeBindings later
 * clears the bits under the object lock and, when either is set, reads title, cover, price and
 * apply count from the bean. It then pushes these values through the binding adapters and a
 * formatted string resource.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemOnlineCourseFeaturedBindingImpl extends ItemOnlineCourseFeaturedBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOnlineCourseFeaturedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills five slots: 0 is the root, 1 the cover image, 2 to 4 the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnlineCourseFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order. tvCourseCurrentPrice takes slot 4, tvCourseName slot
        // 2 and tvRecentlyRegistered slot 3, so reordering views in the layout must keep this
        // mapping in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCourseBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseCurrentPrice.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvRecentlyRegistered.setTag(null);
        setRootTag(root);
        // Ensures a first full pass even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing any other pending bits; mask 0x3
                // makes this equivalent to a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 maps to the item. Other ids return false to signal they were not handled.
        if (1 == variableId) {
            setItem((com.drarero.model.OnlineCourseItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drarero.model.OnlineCourseItemBean Item) {
        // Assigned before the flag and the property-change notice, so the coming pass sees the new
        // bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so a setItem during this pass marks new work rather
            // than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetApplyNumTvRecentlyRegisteredResourcesGetStringRStringBookCollectSizeItemGetApplyNum = null;
        java.lang.String itemGetCover = null;
        java.lang.String itemGetPrice = null;
        java.lang.String itemGetTitle = null;
        com.drarero.model.OnlineCourseItemBean item = mItem;
        int itemGetApplyNum = 0;

        // Mask 0x3 takes either the item bit or the invalidate-all bit as a reason to recompute
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and applyNum stays 0. book_collect_size
                // is still formatted, with 0 as its argument.
                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.cover
                    itemGetCover = item.getCover();
                    // read item.price
                    itemGetPrice = item.getPrice();
                    // read item.applyNum
                    itemGetApplyNum = item.getApplyNum();
                }


                // read tvRecentlyRegistered.getResources().getString(R.string.book_collect_size, item.applyNum)
                itemGetApplyNumTvRecentlyRegisteredResourcesGetStringRStringBookCollectSizeItemGetApplyNum = tvRecentlyRegistered.getResources().getString(R.string.book_collect_size, itemGetApplyNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string goes to loadImg and the price string to setPriceText. Both are
            // written only when a dirty bit was set.
            com.fenvonix.teacher.adapter.BindingAdapters.loadImg(this.ivCourseBg, itemGetCover);
            com.fenvonix.teacher.adapter.BindingAdapters.setPriceText(this.tvCourseCurrentPrice, itemGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecentlyRegistered, itemGetApplyNumTvRecentlyRegisteredResourcesGetStringRStringBookCollectSizeItemGetApplyNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
