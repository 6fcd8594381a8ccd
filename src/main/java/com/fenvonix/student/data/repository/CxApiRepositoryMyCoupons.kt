/*
 * Requests coupons for a type, goods id and goods type, passing the service call through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * The good_id and good_type entries override any default parameters with the same keys.
 */
suspend fun CxApiRepository.getMyCoupons(
        type: Int, goodId: Int, goodType: Int) =
        doNet(service.getMyCoupon(KtSettings.getDefaultParamMap() +
                mapOf("type" to type, "good_id" to goodId, "good_type" to goodType)))
