/*
 * Sets the push switch value for one message type through service.changeMessagePushSwitch inside
 * safeApiCall, returning a MessagePushSetting result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.MessagePushSetting
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.changeMessagePushSetting(
    msgType: Int, switch: Int
): ResultData<MessagePushSetting> = safeApiCall {
    // msgType and switch are sent unchecked as msg_type and msg_switch.
    val params =
        KtSettings.defaultParamMap + mapOf("msg_type" to msgType, "msg_switch" to switch)
    doNet(service.changeMessagePushSwitch(params))
}
