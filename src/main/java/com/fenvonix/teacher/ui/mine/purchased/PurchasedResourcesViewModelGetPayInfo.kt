package com.fenvonix.teacher.ui.mine.purchased

import com.drarero.model.PayBean
import com.drarero.model.CxResponseBean

/**
 * 获取支付信息
 */
suspend fun PurchasedResourcesViewModel.getPayInfoResponse(
    orderId: Int,
    payType: Int,
    deviceType: Int,
    isGiftBagPay: Boolean
): CxResponseBean<PayBean> = cxApiRepository.getPayInfo(orderId, payType, deviceType, isGiftBagPay)
