/*
 * Looks up book details by link type, link uuid and flash id, merging all three into the default
 * parameters before passing the getBookDetail call to doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.getBookDetails(
    linkType: String,
    linkUuid: String,
    flashId: String
): ResultData<BookDetailsParentBean> {
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "link_type" to linkType,
            "link_uuid" to linkUuid,
            "flash_id" to flashId
        )
    )
    return doNet(service.getBookDetail(paramMap))
}
