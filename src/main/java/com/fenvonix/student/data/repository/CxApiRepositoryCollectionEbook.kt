/*
 * Sends a collect-ebook request whose parameters are the shared defaults plus the book id as
 * "data_id", and returns what doNet makes of that service call.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.CollectionStakeBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.collectionEbook(bookId: String): ResultData<CollectionStakeBean> {
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "data_id" to bookId
        )
    )
    return doNet(service.collectEbook(paramMap))
}
