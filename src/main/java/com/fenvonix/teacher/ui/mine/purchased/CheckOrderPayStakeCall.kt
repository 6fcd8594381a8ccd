/*
 * Queries an order's payment state through the view model's repository and returns the response
 * unchanged.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.drarero.model.CxResponseBean

internal suspend fun PurchasedResourcesViewModel.checkOrderPayStakeCall(
    orderId: Int,
    isGiftBagPay: Boolean,
): CxResponseBean<CheckOrderPayStateBean?>? {
    // The second argument is fixed at 2 here, so callers cannot choose it.
    return cxApiRepository.checkPayState(orderId, 2, isGiftBagPay)
}
