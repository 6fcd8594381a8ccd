/*
 * Sets the account password by sending the password, verification code and mobile along with the
 * shared default parameters, and returns doNet's string result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.setPassword(
    password: String,
    vCode: String,
    mobile: String
): ResultData<String> {
    // Because these keys are on the right of plus, they replace any default entries with the same
    // names.
    val map = KtSettings.defaultParamMap + mapOf(
        "password" to password,
        "vcode" to vCode,
        "mobile" to mobile
    )
    return doNet(service.setPassword(map))
}
