/*
 * Cancels an order by id and mobile type through the view model's repository and returns its
 * response.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.drarero.model.CxResponseBean

internal suspend fun PurchasedResourcesViewModel.cancelOrderByIdCall(
    orderId: Int,
    mobileType: String,
): CxResponseBean<String>? {
    return cxApiRepository.cancelOrderById(orderId, mobileType)
}
