/*
 * Requests evaluation details for one batch and book, passing the service call through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * Both ids override any default parameters with the same keys.
 */
suspend fun CxApiRepository.getHaveEvaluationDetails(batchId: Int, bookId: Int) =
    doNet(
        service.getHaveEvaluationDetails(
            KtSettings.getDefaultParamMap() +
                    mapOf("batch_id" to batchId, "book_id" to bookId)
        )
    )
