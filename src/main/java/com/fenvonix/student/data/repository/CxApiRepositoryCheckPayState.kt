/*
 * Queries an order's payment result, sending the same parameters to either a gift bag endpoint or
 * a single course endpoint.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.fenvonix.student.data.bean.base.ResultData

/**
 * 查询支付结果
 * @param isGiftBagPay true-礼包支付 false-单课支付
 */
suspend fun CxApiRepository.checkPayState(
    orderId: Int,
    deviceType: Int,
    isGiftBagPay: Boolean
): ResultData<CheckOrderPayStateBean> = safeApiCall {
    val params = KtSettings.defaultParamMap + mapOf(
        "order_id" to orderId, "mobile_type" to deviceType
    )
    // For example, isGiftBagPay true routes to checkGiftBagOrderPayState and false routes to
    // checkOrderPayState, and both calls run inside safeApiCall.
    if (isGiftBagPay) doNet(service.checkGiftBagOrderPayState(params))
    else
        doNet(service.checkOrderPayState(params))
}
