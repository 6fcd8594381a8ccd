/*
 * Binds one IntegralGoodsForRecordItem to a list row: its texts, its cover image and whether its
 * validity line is visible. The constructor collects the row's views through mapBindings, hands
 * five to the parent class, keeps three TextViews plus the root, and marks the binding dirty.
 * setItem or setVariable stores the item and sets a dirty bit. executeBindings later reads that
 * bit, reads the item once, formats the string resources and writes all the views in one pass.
 * mDirtyFlags is the state these steps share, and it is read and written under a lock on this.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;

public class ItemUserIntegralForRecordBindingImpl extends ItemUserIntegralForRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts clIntegralGoodsCover, which has an id but no bound expression, in slot 8 of the
     * bindings array so that mapBindings can still find it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clIntegralGoodsCover, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These TextViews show the formatted points count, the formatted exchange number and the raw
     * status message.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemUserIntegralForRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUserIntegralForRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange returning
        // false. Each slot is cast to its exact view type, so a wrong view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivIntegralGoodsCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvExchangeTime.setTag(null);
        this.tvIntegralGoodsName.setTag(null);
        this.tvPeriodOfValidity.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2, so the first pass does a full bind even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so this full-rebind bit has the same effect
                // as a changed item.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1, the item, belongs to this layout. Any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            setItem((com.fenvonix.student.data.bean.IntegralGoodsForRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.student.data.bean.IntegralGoodsForRecordItem Item) {
        // The item is stored before the dirty bit is set, so the rebind that the bit schedules
        // reads the new item. A null item is accepted.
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
            // The flags are copied and zeroed under the lock. A setItem that arrives during a bind
            // therefore sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetCover = null;
        java.lang.String itemGetValidityTime = null;
        int pointsCount = 0;
        java.lang.String orderSnItemGetOrderSn = null;
        java.lang.String goodsNameItemGetGoodsName = null;
        java.lang.String stringIntegralSizeMboundView4AndroidStringIntegralSizePointsCount = null;
        java.lang.String stringPeriodOfValidityTvPeriodOfValidityAndroidStringPeriodOfValidityValidityTime = null;
        java.lang.String stringExchangeNoMboundView6AndroidStringExchangeNoOrderSn = null;
        java.lang.String statusMsgItemGetStatusMsg = null;
        java.lang.String stringExchangeTimeTvExchangeTimeAndroidStringExchangeTimeAddTime = null;
        com.fenvonix.student.data.bean.IntegralGoodsForRecordItem Item = mItem;
        java.lang.String addTimeItemGetAddTime = null;
        int goodsType = 0;
        boolean goodsTypeEqual1 = false;
        int tvPeriodOfValidityAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;

        // Either bit passes this test. For example, after invalidateAll, 0x2 & 0x3 = 0x2, so the
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter is skipped. The strings stay null, and pointsCount
                // and goodsType stay 0, so the texts are formatted from those defaults.
                if (Item != null) {
                    // read item.pointsCount
                    pointsCount = Item.getPointsCount();
                    // read item.cover
                    itemGetCover = Item.getCover();
                    // read item.validityTime
                    itemGetValidityTime = Item.getValidityTime();
                    // read item.orderSn
                    orderSnItemGetOrderSn = Item.getOrderSn();
                    // read item.goodsName
                    goodsNameItemGetGoodsName = Item.getGoodsName();
                    // read item.goodsType
                    goodsType = Item.getGoodsType();
                    // read item.statusMsg
                    statusMsgItemGetStatusMsg = Item.getStatusMsg();
                    // read item.addTime
                    addTimeItemGetAddTime = Item.getAddTime();
                }


                // read @string/integral_size
                stringIntegralSizeMboundView4AndroidStringIntegralSizePointsCount = mboundView4.getResources().getString(R.string.integral_size, java.lang.Integer.valueOf(pointsCount));
                // read @string/period_of_validity
                stringPeriodOfValidityTvPeriodOfValidityAndroidStringPeriodOfValidityValidityTime = tvPeriodOfValidity.getResources().getString(R.string.period_of_validity, itemGetValidityTime);
                // read @string/exchange_no
                stringExchangeNoMboundView6AndroidStringExchangeNoOrderSn = mboundView6.getResources().getString(R.string.exchange_no, orderSnItemGetOrderSn);
                // read item.goodsType.equals(1)
                goodsTypeEqual1 = (goodsType) == (1);
                // read @string/exchange_time
                stringExchangeTimeTvExchangeTimeAndroidStringExchangeTimeAddTime = tvExchangeTime.getResources().getString(R.string.exchange_time, addTimeItemGetAddTime);
            // A goodsType of 1 makes the validity text VISIBLE. Any other value, such as 0 for a
            // null item or 2, makes it INVISIBLE, which hides the text but keeps its space in the
            // layout.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsTypeEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.goodsType.equals(1) ? View.VISIBLE : View.INVISIBLE
                tvPeriodOfValidityAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((goodsTypeEqual1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Views are written only when the values above were computed, so a pass with no dirty bits
        // leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvonix.teacher.adapter.BindingAdapters.loadImg(this.ivIntegralGoodsCover, itemGetCover);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so rebinding an unchanged item does not reset these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringIntegralSizeMboundView4AndroidStringIntegralSizePointsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringExchangeNoMboundView6AndroidStringExchangeNoOrderSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, statusMsgItemGetStatusMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeTime, stringExchangeTimeTvExchangeTimeAndroidStringExchangeTimeAddTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralGoodsName, goodsNameItemGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriodOfValidity, stringPeriodOfValidityTvPeriodOfValidityAndroidStringPeriodOfValidityValidityTime);
            this.tvPeriodOfValidity.setVisibility(tvPeriodOfValidityAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.goodsType.equals(1) ? View.VISIBLE : View.INVISIBLE == false
        flag 3 (0x8L): item.goodsType.equals(1) ? View.VISIBLE : View.INVISIBLE == true
    flag mapping end*/
}
