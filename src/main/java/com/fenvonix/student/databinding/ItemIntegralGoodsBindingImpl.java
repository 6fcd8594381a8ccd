/*
 * Binds one integral-mall goods bean to a row made of a ConstraintLayout root, one ImageView and
 * three TextViews. setItem (or setVariable with id 1) stores the bean and raises dirty bit 0x1,
 * and invalidateAll raises bit 0x2; both then ask for a rebind. executeBindings later takes and
 * clears the bits under the object lock and, when either bit is set, copies the cover, name,
 * introduction and required count from the bean into the views. mItem and mDirtyFlags are the
 * state shared between the setters and the binding pass.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemIntegralGoodsBindingImpl extends ItemIntegralGoodsBinding  {

    /**
     * Both tables stay null, so mapBindings receives no included layouts and no extra id-only
     * views to collect.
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

    public ItemIntegralGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the root, slot 1 the image, and slots 2
        // to 4 the text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIntegralGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so edits made inside
        // the bean reach the views only through another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, and setRootTag ties the root view to this
        // binding instance.
        this.ivIntegralGoodsCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntegralCount.setTag(null);
        this.tvIntegralGoodsIntroduction.setTag(null);
        this.tvIntegralGoodsName.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending item bit that gets dropped here loses
                // nothing, because the 0x3 mask in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted. Any other id returns false so the caller
        // knows nothing was set.
        if (1 == variableId) {
            setItem((com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean Item) {
        // The field is assigned before the flag is raised, and notifyPropertyChanged(1) informs
        // listeners on the item property before the rebind is requested.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setItem arriving during the
            // pass marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean item = mItem;
        java.lang.String itemGetGoodsIntroductionItemGetGoodsNeedIntegralCountInvokeTvintegralgoodsintroductionSetTextItemItemGetGoodsNeedIntegralCountItemGetGoodsName = null;
        int itemGetGoodsNeedIntegralCount = 0;
        java.lang.String itemGetGoodsName = null;
        java.lang.String itemGetGoodsCover = null;
        java.lang.String itemGetGoodsIntroduction = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, and either one leads to
        // the same full read. With a null item the strings stay null and the count stays 0, so the
        // count text becomes "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.goodsIntroduction
                    itemGetGoodsIntroduction = item.getGoodsIntroduction();
                    // read item.goodsNeedIntegralCount
                    itemGetGoodsNeedIntegralCount = item.getGoodsNeedIntegralCount();
                    // read item.goodsName
                    itemGetGoodsName = item.getGoodsName();
                    // read item.goodsCover
                    itemGetGoodsCover = item.getGoodsCover();
                }


                // read String.valueOf(item.getGoodsNeedIntegralCount())
                itemGetGoodsIntroductionItemGetGoodsNeedIntegralCountInvokeTvintegralgoodsintroductionSetTextItemItemGetGoodsNeedIntegralCountItemGetGoodsName = String.valueOf(itemGetGoodsNeedIntegralCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only under the same mask. The cover string goes to loadImg, and
            // the required count is shown as its decimal string.
            com.fenvonix.teacher.adapter.BindingAdapters.loadImg(this.ivIntegralGoodsCover, itemGetGoodsCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralCount, itemGetGoodsIntroductionItemGetGoodsNeedIntegralCountInvokeTvintegralgoodsintroductionSetTextItemItemGetGoodsNeedIntegralCountItemGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralGoodsIntroduction, itemGetGoodsIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralGoodsName, itemGetGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
