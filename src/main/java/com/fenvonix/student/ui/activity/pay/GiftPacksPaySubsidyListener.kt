/*
 * Applies the subsidy dialog choice to the pay activity by storing the choice flag and updating
 * the label and subsidy amount, then recomputes the amount to pay.
 */
package com.fenvonix.student.ui.activity.pay

import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import com.fenvonix.student.data.bean.GiftBagGoodInfoBean
import com.fenvonix.student.widget.dialog.ChooseSubsidyDialog
import java.math.BigDecimal

/**
 * 选择使用福利金点击事件
 */
class GiftPacksPaySubsidyListener(
    private val activity: GiftPacksPayActivity,
    private val bean: GiftBagGoodInfoBean
) : ChooseSubsidyDialog.ChooseClick {

    override fun useStake(user: Int) {
        // Any value other than 1 means no subsidy, and the amount becomes zero.
        if (user == 1) {
            activity.userUseSubsidyStake = 1
            activity.binding.tvSubsidyCount.text = "¥${bean.canUseSubsidy}"
            activity.currentSubsidyCount = BigDecimal(bean.canUseSubsidy)
        } else {
            activity.userUseSubsidyStake = 0
            activity.binding.tvSubsidyCount.text = "暂不使用福利金"
            activity.currentSubsidyCount = BigDecimal("0.00")
        }
        // Price and postage come from the bean and the coupon from the activity, with the subsidy
        // just set.
        activity.setPayMoney(
            BigDecimal(bean.salePrice),
            BigDecimal(bean.postageFee),
            activity.couponsPrice,
            activity.currentSubsidyCount
        )
    }
}
