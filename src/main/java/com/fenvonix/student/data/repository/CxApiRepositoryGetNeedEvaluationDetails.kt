/*
 * Loads evaluation details for one batch, book and course combination, sending all three ids with
 * the default parameters.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * Unlike the gift pack calls, this request adds no from parameter.
 */
internal suspend fun CxApiRepository.getNeedEvaluationDetails(batchId: Int, bookId: Int, courseId: Int) =
    doNet(
        service.getNeedEvaluationDetails(
            KtSettings.defaultParamMap + ("batch_id" to batchId) + ("book_id" to bookId) + ("course_id" to courseId)
        )
    )
