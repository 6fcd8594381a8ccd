/*
 * Requests details of one integral goods order through doNet, adding order_id over the default
 * parameters.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

suspend fun CxApiRepository.getIntegralGoodsOrderDetails(orderId: Int) =
    doNet(
        service.getIntegralGoodsOrderDetails(
            KtSettings.getDefaultParamMap() +
                    mapOf("order_id" to orderId)
        )
    )
