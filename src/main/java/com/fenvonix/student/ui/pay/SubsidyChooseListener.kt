/*
 * Applies the subsidy choice from the dialog to the pay activity. It sets the usage flag, the
 * label and the amount, then recomputes the payable total.
 */
package com.fenvonix.student.ui.pay

import com.fenvonix.student.data.bean.GiftBagGoodInfoBean
import com.fenvonix.student.databinding.ActivityGiftPacksPayBinding
import com.fenvonix.student.widget.dialog.ChooseSubsidyDialog
import java.math.BigDecimal

/** 选择是否使用福利金 */
class SubsidyChooseListener(
    private val activity: GiftPacksPayActivity,
    private val bean: GiftBagGoodInfoBean
) : ChooseSubsidyDialog.ChooseClick {
    override fun useStake(user: Int) {
        // Only 1 means use. Any other value, not just 0, shows the no-subsidy label and clears the
        // amount to 0.00.
        if (user == 1){
            activity.userUseSubsidyStake = 1
            activity.binding.tvSubsidyCount.text ="¥${bean.canUseSubsidy}"
            activity.currentSubsidyCount = bean.canUseSubsidy.toBigDecimal()
        }else{
            activity.userUseSubsidyStake = 0
            activity.binding.tvSubsidyCount.text ="暂不使用福利金"
            activity.currentSubsidyCount = BigDecimal("0.00")
        }
        // Must run after currentSubsidyCount is set, because that field is passed in as the
        // subsidy.
        activity.setPayMoney(bean.salePrice.toBigDecimal(),bean.postageFee.toBigDecimal(),activity.couponsPrice,activity.currentSubsidyCount)
    }
}
