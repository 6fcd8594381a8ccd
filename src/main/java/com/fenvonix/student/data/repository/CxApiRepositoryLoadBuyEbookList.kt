package com.fenvonix.student.data.repository

import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.EbookOrderBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.loadBuyEbookList(
    page: Int,
    type: Int
): ResultData<CxListBean<EbookOrderBean>> {
    // page and type are merged last, so they replace any default entries with those keys.
    val map = KtSettings.defaultParamMap + mapOf("page" to page, "type" to type)
    return doNet(service.getBuyEbookList(map))
}
