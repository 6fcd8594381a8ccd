/*
 * Fetches ebook details by sending the book id as "data_id" with the shared defaults, which is the
 * same parameter shape the collect-ebook request uses.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.EBookDetailsBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.getEBookDetails(bookId: String): ResultData<EBookDetailsBean> {
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "data_id" to bookId
        )
    )
    return doNet(service.getEBookDetails(paramMap))
}
