/*
 * Builds one payment parameter map and sends it to either the gift bag payment call or the regular
 * payment call, chosen by isGiftBagPay.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

internal suspend fun CxApiRepository.getPayInfo(
    orderId: Int,
    deviceType: Int,
    payType: Int,
    isGiftBagPay: Boolean
) =
    KtSettings.defaultParamMap.let {
        // deviceType is sent under the key mobile_type.
        it + ("order_id" to orderId) + ("mobile_type" to deviceType) + ("pay_type" to payType)
    }.let {
        // Example: with orderId 5 and isGiftBagPay true, order_id=5 goes to getGiftBagPayInfo;
        // with false, the same map goes to getPayInfo.
        if (isGiftBagPay) {
            doNet(service.getGiftBagPayInfo(it))
        } else {
            doNet(service.getPayInfo(it))
        }
    }
