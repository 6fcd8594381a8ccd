/*
 * Fetches an online course's details with the same parameter map as getOnlineCatalog, but calls a
 * different service method.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

internal suspend fun CxApiRepository.getOnlineDetails(courseId: Int) =
    doNet(service.getOnlineCourseDetails(KtSettings.defaultParamMap + ("course_id" to courseId)))
