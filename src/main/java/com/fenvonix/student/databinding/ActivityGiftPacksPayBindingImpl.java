/*
 * Fills the gift pack payment views from one GiftBagGoodInfoBean. The constructor takes the views
 * that mapBindings collected into 41 slots and casts them into the parent's fields. setNewInfo and
 * setVariable store the bean, set a dirty bit and ask for a rebind. executeBindings later copies
 * and clears the bits, reads the bean once, and writes visibility, the cover image and the
 * formatted texts. Bit 0x1 marks a new bean and bit 0x2 marks invalidateAll; either bit causes a
 * full pass, because every bound view depends on the same bean.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.BindingAdapters;
import com.fenvonix.student.data.bean.GiftBagGoodInfoBean;

public class ActivityGiftPacksPayBindingImpl extends ActivityGiftPacksPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Ids take slots 12 to 40 and slot 0 is the root. Slots 1 to 11 hold the eleven views that
        // executeBindings writes; they have no entry here and mapBindings finds them from their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 12);
        sViewsWithIds.put(R.id.clPacksType, 13);
        sViewsWithIds.put(R.id.tvChooseAddress, 14);
        sViewsWithIds.put(R.id.clChooseAddress, 15);
        sViewsWithIds.put(R.id.tvUserNameAndPhone, 16);
        sViewsWithIds.put(R.id.tvUserAddress, 17);
        sViewsWithIds.put(R.id.clGiftPacksInfo, 18);
        sViewsWithIds.put(R.id.clPayWay, 19);
        sViewsWithIds.put(R.id.clWeCatPay, 20);
        sViewsWithIds.put(R.id.ivWeChat, 21);
        sViewsWithIds.put(R.id.tvWeCatPay, 22);
        sViewsWithIds.put(R.id.ivWeChatSelectedStake, 23);
        sViewsWithIds.put(R.id.clAliPay, 24);
        sViewsWithIds.put(R.id.ivAliPay, 25);
        sViewsWithIds.put(R.id.tvAliPay, 26);
        sViewsWithIds.put(R.id.ivAliSelectedStake, 27);
        sViewsWithIds.put(R.id.goodsPrice, 28);
        sViewsWithIds.put(R.id.freightPrice, 29);
        sViewsWithIds.put(R.id.coupons, 30);
        sViewsWithIds.put(R.id.tvCoupons, 31);
        sViewsWithIds.put(R.id.vLine, 32);
        sViewsWithIds.put(R.id.total, 33);
        sViewsWithIds.put(R.id.tvTotal, 34);
        sViewsWithIds.put(R.id.clUserCouponsTips, 35);
        sViewsWithIds.put(R.id.tvUserCouponsTips, 36);
        sViewsWithIds.put(R.id.clConfirmPay, 37);
        sViewsWithIds.put(R.id.payPracticalPrice, 38);
        sViewsWithIds.put(R.id.tvPayPracticalPrice, 39);
        sViewsWithIds.put(R.id.btnPayConfirm, 40);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityGiftPacksPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 slots are the root, the eleven bound views and the twenty-nine id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityGiftPacksPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the bean is not observed, so changes made inside it appear only after
        // another setNewInfo or invalidateAll. Each cast must follow the parent's parameter order;
        // for example, bindings[40] is the Button passed as btnPayConfirm.
        super(bindingComponent, root, 0
            , (Button) bindings[40]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[28]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[5]
            , (ImageView) bindings[21]
            , (ImageView) bindings[23]
            , (TextView) bindings[38]
            , (TextView) bindings[9]
            , (TopBar) bindings[12]
            , (TextView) bindings[33]
            , (TextView) bindings[26]
            , (TextView) bindings[14]
            , (TextView) bindings[31]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[39]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[34]
            , (TextView) bindings[17]
            , (TextView) bindings[36]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (View) bindings[32]
            );
        // Clears the tags of the eleven bound views and the root, now that mapBindings has used
        // them to locate these views.
        this.clElectronicMaterial.setTag(null);
        this.clPaperMaterial.setTag(null);
        this.clPaperPostAddress.setTag(null);
        this.clPaperUnifiedPost.setTag(null);
        this.ivGiftPacksCover.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subsidyCount.setTag(null);
        this.tvFreightPrice.setTag(null);
        this.tvGiftPacksName.setTag(null);
        this.tvGoodsPrice.setTag(null);
        this.tvSpecTitle.setTag(null);
        this.tvSubsidyCount.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Schedules the first pass; with no bean set yet, that pass hides the four containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1, so the two sources of dirtiness stay distinct;
                // executeBindings tests the mask 0x3 to catch both.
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
        // 13 is the same id that setNewInfo passes to notifyPropertyChanged. Any other id returns
        // false and leaves the bean unchanged.
        if (13 == variableId) {
            setNewInfo((GiftBagGoodInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewInfo(@Nullable GiftBagGoodInfoBean NewInfo) {
        // The field is assigned outside the lock; only the dirty-bit update is synchronized.
        this.mNewInfo = NewInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 13 on this binding that the bean changed.
        notifyPropertyChanged(13);
        // Queues a pass instead of binding at once, so several changes made before the pass are
        // applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setNewInfo that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newInfoCanUseSubsidy = null;
        // The field is read once, so the whole pass uses one bean even if the field is replaced
        // meanwhile.
        GiftBagGoodInfoBean newInfo = mNewInfo;
        int newInfoShowType = 0;
        java.lang.String newInfoUserAllSurplusSubsidy = null;
        java.lang.String newInfoSpecTitles = null;
        java.lang.String newInfoTitle = null;
        java.lang.String newInfoSalePrice = null;
        java.lang.String newInfoPostageFee = null;
        java.lang.String newInfoCover = null;
        int newInfoPostageType = 0;
        boolean newInfoPostageTypeInt1 = false;
        boolean newInfoPostageTypeInt2 = false;
        boolean newInfoShowTypeInt2 = false;
        boolean newInfoShowTypeInt1 = false;
        int newInfoPostageType1ViewVISIBLEViewGONE = 0;
        int newInfoPostageType2ViewVISIBLEViewGONE = 0;
        int newInfoShowType2ViewVISIBLEViewGONE = 0;
        int newInfoShowType1ViewVISIBLEViewGONE = 0;
        java.lang.String subsidyCountText = null;
        java.lang.String tvFreightPriceText = null;
        java.lang.String tvGoodsPriceText = null;
        java.lang.String tvSubsidyCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local keeps its default: both types stay 0 and every
                // string stays null. The four containers then end up GONE and the format resources
                // receive null arguments.
                if (newInfo != null) {
                    // read newInfo.postageType
                    newInfoPostageType = newInfo.getPostageType();
                    // read newInfo.userAllSurplusSubsidy
                    newInfoUserAllSurplusSubsidy = newInfo.getUserAllSurplusSubsidy();
                    // read newInfo.cover
                    newInfoCover = newInfo.getCover();
                    // read newInfo.showType
                    newInfoShowType = newInfo.getShowType();
                    // read newInfo.postageFee
                    newInfoPostageFee = newInfo.getPostageFee();
                    // read newInfo.salePrice
                    newInfoSalePrice = newInfo.getSalePrice();
                    // read newInfo.title
                    newInfoTitle = newInfo.getTitle();
                    // read newInfo.canUseSubsidy
                    newInfoCanUseSubsidy = newInfo.getCanUseSubsidy();
                    // read newInfo.specTitles
                    newInfoSpecTitles = newInfo.getSpecTitles();
                }

            // Example: postageType 2 and showType 1 make clPaperUnifiedPost and clPaperMaterial
            // VISIBLE, and clPaperPostAddress and clElectronicMaterial GONE.
            newInfoPostageTypeInt1 = newInfoPostageType == 1;
            newInfoPostageTypeInt2 = newInfoPostageType == 2;
            // Each formatted text is built from its own view's Resources; tvGoodsPrice,
            // tvFreightPrice and tvSubsidyCount share R.string.ebook_price with different amounts.
            subsidyCountText = subsidyCount.getResources().getString(R.string.tip_008, newInfoUserAllSurplusSubsidy);
            newInfoShowTypeInt2 = newInfoShowType == 2;
            newInfoShowTypeInt1 = newInfoShowType == 1;
            tvFreightPriceText = tvFreightPrice.getResources().getString(R.string.ebook_price, newInfoPostageFee);
            tvGoodsPriceText = tvGoodsPrice.getResources().getString(R.string.ebook_price, newInfoSalePrice);
            tvSubsidyCountText = tvSubsidyCount.getResources().getString(R.string.ebook_price, newInfoCanUseSubsidy);
            // Bits 0x4 to 0x200 are set only on the local copy, two bits per condition, and record
            // which side of each of the four conditions was taken; mDirtyFlags is not touched
            // here.
            if ((dirtyFlags & 0x3L) != 0) {
                if (newInfoPostageTypeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newInfoPostageTypeInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newInfoShowTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (newInfoShowTypeInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Any value other than the one tested, including 0, yields GONE rather than INVISIBLE,
            // so a hidden container takes no space in the layout.
            newInfoPostageType1ViewVISIBLEViewGONE = ((newInfoPostageTypeInt1) ? (View.VISIBLE) : (View.GONE));
            newInfoPostageType2ViewVISIBLEViewGONE = ((newInfoPostageTypeInt2) ? (View.VISIBLE) : (View.GONE));
            newInfoShowType2ViewVISIBLEViewGONE = ((newInfoShowTypeInt2) ? (View.VISIBLE) : (View.GONE));
            newInfoShowType1ViewVISIBLEViewGONE = ((newInfoShowTypeInt1) ? (View.VISIBLE) : (View.GONE));
        }
        // All eleven views are written together whenever bit 0x1 or bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clElectronicMaterial.setVisibility(newInfoShowType2ViewVISIBLEViewGONE);
            this.clPaperMaterial.setVisibility(newInfoShowType1ViewVISIBLEViewGONE);
            this.clPaperPostAddress.setVisibility(newInfoPostageType1ViewVISIBLEViewGONE);
            this.clPaperUnifiedPost.setVisibility(newInfoPostageType2ViewVISIBLEViewGONE);
            // The cover string, possibly null, is passed unchanged to BindingAdapters.loadBookImg.
            BindingAdapters.loadBookImg(this.ivGiftPacksCover, newInfoCover);
            // TextViewBindingAdapter.setText skips the update when the view already shows the same
            // text.
            TextViewBindingAdapter.setText(this.subsidyCount, subsidyCountText);
            TextViewBindingAdapter.setText(this.tvFreightPrice, tvFreightPriceText);
            TextViewBindingAdapter.setText(this.tvGiftPacksName, newInfoTitle);
            TextViewBindingAdapter.setText(this.tvGoodsPrice, tvGoodsPriceText);
            TextViewBindingAdapter.setText(this.tvSpecTitle, newInfoSpecTitles);
            TextViewBindingAdapter.setText(this.tvSubsidyCount, tvSubsidyCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
