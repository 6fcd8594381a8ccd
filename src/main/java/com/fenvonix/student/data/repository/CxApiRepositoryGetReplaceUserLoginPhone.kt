/*
 * Asks the service to change a user's login phone number, sending the new mobile number and
 * send_code.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository

/**
 * Unlike the other calls here, this map leaves out defaultParamMap and always sends type as 3.
 */
internal suspend fun CxApiRepository.getReplaceUserLoginPhone(userId: Int, roleType: Int, mobile: String, send_code:String) = doNet(
    service.replaceUserLoginPhone(
        mapOf("user_id" to userId, "type" to 3, "role_type" to roleType, "change_mobile" to mobile,
            "send_code" to send_code)
    )
)
