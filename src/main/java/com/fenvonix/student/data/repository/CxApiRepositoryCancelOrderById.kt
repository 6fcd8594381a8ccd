/*
 * Cancels an order by id through service.cancelOrderById inside safeApiCall.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

/**
 * 取消订单
 *
 * [orderId]订单ID
 * [mobileType]订单类型
 */
suspend fun CxApiRepository.cancelOrderById(
    orderId: Int,
    mobileType: String
): ResultData<String> = safeApiCall {
    // The mobileType string is sent as given, and both added keys override any default of the same
    // name.
    val params =
        KtSettings.defaultParamMap + mapOf("order_id" to orderId, "mobile_type" to mobileType)
    doNet(service.cancelOrderById(params))
}
