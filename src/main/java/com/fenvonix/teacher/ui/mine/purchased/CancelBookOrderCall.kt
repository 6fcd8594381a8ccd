/*
 * Cancels a book order through the view model's repository and hands back its response.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.drarero.model.CxResponseBean

internal suspend fun PurchasedResourcesViewModel.cancelBookOrderCall(
    userId: Int,
    roleType: Int,
    orderId: Int,
): CxResponseBean<Any?>? {
    // The arguments are passed through unchanged.
    return cxApiRepository.cancelBookOrder(userId, roleType, orderId)
}
