/*
 * Requests ebook activity coupons for the given ids, passing the service call through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * The coupon_ids entry overrides any default parameter with the same key.
 */
suspend fun CxApiRepository.getEbookActivityCoupons(couponIds: String) =
    doNet(
        service.getEbookActivityCoupons(
            KtSettings.getDefaultParamMap() +
                    mapOf("coupon_ids" to couponIds)
        )
    )
