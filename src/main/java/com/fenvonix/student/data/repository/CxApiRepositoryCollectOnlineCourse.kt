/*
 * Collects an online course by id through service.collectOnlineCourse inside safeApiCall,
 * returning a CollectionStakeBean result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.collectOnlineCourse(courseId: Int): ResultData<CollectionStakeBean> = safeApiCall {
    val keyMap = KtSettings.defaultParamMap
    // Adding course_id with plus builds a new map, so the shared defaults stay unchanged.
    val params = keyMap + mapOf("course_id" to courseId)
    doNet(service.collectOnlineCourse(params))
}
