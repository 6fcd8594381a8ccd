/*
 * Fetches one page of purchased ebook orders filtered by type. It adds page and type to the shared
 * default parameters and returns doNet's wrapped list result unchanged.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.loadBuyEbookList(
    page: Int,
    type: Int
): ResultData<CxListBean<EbookOrderBean>> {
    // Kotlin's map plus builds a new map, and the right-hand entries win, so page and type
    // override any same-named defaults.
    val map = KtSettings.defaultParamMap + mapOf("page" to page, "type" to type)
    return doNet(service.getBuyEbookList(map))
}
