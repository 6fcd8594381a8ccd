package com.fenvonix.student.data.repository

import com.fenvonix.student.config.KtSettings

/**
 * Only course_id is added to the defaults for the catalog request.
 */
internal suspend fun CxApiRepository.getOnlineCatalog(courseId: Int) =
    doNet(service.getOnlineCourseCatalog(KtSettings.defaultParamMap + ("course_id" to courseId)))
