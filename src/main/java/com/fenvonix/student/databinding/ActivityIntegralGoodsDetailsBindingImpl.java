/*
 * Fills the points-mall goods details screen from one IntegralMallGoodsDetailsData item: its name,
 * subtitle, point cost, instructions text and exchange controls. setItem stores the item, raises
 * dirty flag 0x1 and schedules a rebind, and executeBindings then rewrites all six bound views in
 * one pass. Nothing inside the item is observed. A change made to the item after setItem appears
 * only when setItem or invalidateAll is called again.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fenvonix.student.R;
import com.drarero.model.IntegralMallGoodsDetailsData;

public class ActivityIntegralGoodsDetailsBindingImpl extends ActivityIntegralGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 7 to 14. Slots 1 to 6 hold the views with expressions and slot
        // 0 is the root, giving 15 in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.clContent, 8);
        sViewsWithIds.put(R.id.goodsBanner, 9);
        sViewsWithIds.put(R.id.integral, 10);
        sViewsWithIds.put(R.id.tvGoodsOriginalPrice, 11);
        sViewsWithIds.put(R.id.vLine, 12);
        sViewsWithIds.put(R.id.forInstructions, 13);
        sViewsWithIds.put(R.id.clBottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntegralGoodsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralGoodsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable slots because the item is a plain object. This is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.fenvonix.cxui.topbar.TopBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            );
        this.btnExchange.setTag(null);
        this.clLackOfIntegral.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForInstructions.setTag(null);
        this.tvIntegralCount.setTag(null);
        this.tvIntegralGoodsIntroduction.setTag(null);
        this.tvIntegralGoodsName.setTag(null);
        setRootTag(root);
        // Forces a first pass. Until an item arrives, the screen shows the no-item state:
        // insufficient-points text, a visible shortage panel and a count of "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the item bit it forms the 0x3 mask
                // that gates every update.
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
        // Id 10 is the same id setItem announces through notifyPropertyChanged. Any other id
        // returns false.
        if (10 == variableId) {
            setItem((com.drarero.model.IntegralMallGoodsDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drarero.model.IntegralMallGoodsDetailsData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor declares no observable slots and no
        // observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an item set during a pass raises a new
        // flag and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntegralMallGoodsDetailsData Item = mItem;
        int btnExchangeBackgroundColor = 0;
        int clLackOfIntegralVisibility = 0;
        java.lang.String itemSubtitle = null;
        java.lang.String itemReplaceErrText = null;
        java.lang.String tvIntegralCountJavaLangStringItemPointsNum = null;
        java.lang.String itemName = null;
        boolean itemCanExchange = false;
        int itemPointsNum = 0;
        java.lang.String btnExchangeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value at its default: canExchange false, 0 points and
                // null texts.
                if (Item != null) {
                    // read Item.canExchange()
                    itemCanExchange = Item.canExchange();
                    // read Item.getPointsNum()
                    itemPointsNum = Item.getPointsNum();
                    // read Item.getSubtitle()
                    itemSubtitle = Item.getSubtitle();
                    // read Item.replaceErrText()
                    itemReplaceErrText = Item.replaceErrText();
                    // read Item.getName()
                    itemName = Item.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanExchange) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


                // read Item.canExchange() ? R.string.immediately_change : R.string.integral_insufficient
                btnExchangeText = btnExchange.getResources().getString(((itemCanExchange) ? (R.string.immediately_change) : (R.string.integral_insufficient)));


                // read Item.canExchange() ? View.GONE : View.VISIBLE
                clLackOfIntegralVisibility = ((itemCanExchange) ? (View.GONE) : (View.VISIBLE));
                // read Item.canExchange() ? R.color.app_color_main_theme : R.color.black_66
                btnExchangeBackgroundColor = getColorFromResource(btnExchange, ((itemCanExchange) ? (R.color.app_color_main_theme) : (R.color.black_66)));
                // read Item.getPointsNum().toString()
                tvIntegralCountJavaLangStringItemPointsNum = java.lang.String.valueOf(itemPointsNum);
        }
        // canExchange sets three outputs together. When true, the button shows immediately_change
        // text on app_color_main_theme and the shortage panel is GONE. When false, the button
        // shows integral_insufficient on black_66 and the panel is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Resolves the color resource through the button's context and wraps it in a
            // ColorDrawable, so the background becomes a flat fill of that color.
            ViewBindingAdapter.setBackground(this.btnExchange, Converters.convertColorToDrawable(btnExchangeBackgroundColor));
            TextViewBindingAdapter.setText(this.btnExchange, btnExchangeText);
            this.clLackOfIntegral.setVisibility(clLackOfIntegralVisibility);
            TextViewBindingAdapter.setText(this.tvForInstructions, itemReplaceErrText);
            // Shows the point cost as plain digits, so 120 becomes "120".
            TextViewBindingAdapter.setText(this.tvIntegralCount, tvIntegralCountJavaLangStringItemPointsNum);
            TextViewBindingAdapter.setText(this.tvIntegralGoodsIntroduction, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvIntegralGoodsName, itemName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
