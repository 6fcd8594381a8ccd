/*
 * Sends a tag rename, made of an id and a new title, through service.alterMessageReceiveTag inside
 * safeApiCall.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.alterMessageReceiveTag(
    id: Int, title: String
): ResultData<MessageReceiveTag> = safeApiCall {
    // With Map plus, user_label_id and label_title win over any default entry of the same name.
    val params = KtSettings.defaultParamMap + mapOf("user_label_id" to id, "label_title" to title)
    doNet(service.alterMessageReceiveTag(params))
}
