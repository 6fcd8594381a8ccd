/*
 * Sends the shared default parameters plus addressId to the given url through the service, and
 * returns doNet's result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.studentSavePostAddress(addressId: Int, url: String): ResultData<Any?> {
    // plus builds a new map and leaves defaultParamMap unchanged.
    val map = KtSettings.defaultParamMap.plus("addressId" to addressId)
    return doNet(service.studentSavePostAddress(url, map))
}
