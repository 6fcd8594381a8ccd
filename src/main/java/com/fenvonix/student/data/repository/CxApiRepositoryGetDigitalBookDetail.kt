/*
 * Loads a digital book's details by ISBN, which is sent as "link_uuid". Unlike getBookDetails,
 * link_type is not a parameter here: it is fixed as the Int 3 rather than a string.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.student.bean.quickbook.BookDetailsEntity
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.getDigitalBookDetail(isbn: String): ResultData<BookDetailsEntity> {
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "link_type" to 3,
            "link_uuid" to isbn
        )
    )
    return doNet(service.getDigitalBookDetail(paramMap))
}
