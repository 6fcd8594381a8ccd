/*
 * Deletes a stored postal address. The address id is added to the default parameters, and the url
 * the caller passes picks the endpoint the service calls. The result is typed out Any, so callers
 * get no specific payload type.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.studentDeletePostAddress(
    addressId: Int,
    url: String
): ResultData<out Any> {
    val map = KtSettings.defaultParamMap + mapOf("addressId" to addressId)
    return doNet(service.studentDeletePostAddress(url, map))
}
