/*
 * Fetches the order details for one gift pack record, identified by dataId, through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

internal suspend fun CxApiRepository.getMyOrderDetailsByHuaTuGiftPacks(dataId: Int) =
    doNet(service.getMyOrderDetailsByHuaTuGiftPacks(KtSettings.defaultParamMap + ("from" to 1) + ("data_id" to dataId)))
