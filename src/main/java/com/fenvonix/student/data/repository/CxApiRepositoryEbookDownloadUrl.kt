/*
 * Requests the download address of one ebook, passing the service call through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * The bookId value is sent under the key data_id.
 */
suspend fun CxApiRepository.getEbookDownloadUrl(bookId: String) =
    doNet(
        service.getEbookDownloadUrl(
            KtSettings.getDefaultParamMap() +
                    mapOf("data_id" to bookId)
        )
    )
