/*
 * Cancels a gift pack order by id through service.cancelGiftPacksOrder inside safeApiCall.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.cancelGiftPacksOrder(orderId: Int): ResultData<out Any> = safeApiCall {
    // mobile_type is fixed at 2 here rather than taken from the caller.
    val params = KtSettings.defaultParamMap + mapOf("order_id" to orderId, "mobile_type" to 2)
    doNet(service.cancelGiftPacksOrder(params))
}
