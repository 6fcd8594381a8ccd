/*
 * Fetches an online course's catalog, sending courseId with the default parameters to doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

internal suspend fun CxApiRepository.getOnlineCatalog(courseId: Int) =
    doNet(service.getOnlineCourseCatalog(KtSettings.defaultParamMap + ("course_id" to courseId)))
