/*
 * Requests a page of more books of one type, sending type and page with the default parameters
 * through doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

suspend fun CxApiRepository.getMoreBookByType(
    type: Int, page: Int
) = doNet(
    service.getMoreBookByType(
        KtSettings.getDefaultParamMap() +
                mapOf("type" to type, "page" to page)
    )
)
