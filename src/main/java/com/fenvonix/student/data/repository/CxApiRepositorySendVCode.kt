/*
 * Requests a verification code for a mobile number by sending type, role_type and mobile to the
 * service.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.data.bean.VCodeBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.sendVCode(
    type: Int,
    roleType: Int,
    mobile: String
): ResultData<VCodeBean> {
    // Unlike the other calls here, this map leaves out KtSettings.defaultParamMap, so only these
    // three entries are sent.
    val map = mapOf("type" to type, "role_type" to roleType, "mobile" to mobile)
    return doNet(service.sendVerifyCode(map))
}
