/*
 * Logs in by mobile number and verification code through service.authCodeLogin inside safeApiCall.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.data.bean.base.ResultData

/**
 * 验证码登录
 *
 * [mobile]手机号
 * [authCode]验证码
 */
suspend fun CxApiRepository.authCodeLogin(
    mobile: String,
    roleType: Int,
    authCode: String
): ResultData<UserLoginInfoBean> = safeApiCall {
    // Only these three keys are sent, because defaultParamMap is not merged into this request.
    val params = mapOf(
        "mobile" to mobile, "role_type" to roleType, "vcode" to authCode
    )
    doNet(service.authCodeLogin(params))
}
