/*
 * Confirms a gift pack by adding "data_id" and a fixed "from" value of 1 to the shared default
 * parameters, then returns doNet's result with an unspecified payload type.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.confirmMyGiftPacks(dataId: Int): ResultData<*> {
    return doNet(
        service.confirmMyGiftPacks(
            KtSettings.defaultParamMap.plus(
                mapOf(
                    "from" to 1,
                    "data_id" to dataId
                )
            )
        )
    )
}
