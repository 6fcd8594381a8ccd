/*
 * Fetches one page of IntegralGoodsForRecordItem entries. Only the page number is added to the
 * default parameters before doNet wraps the service result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.IntegralGoodsForRecordItem
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.getUserIntegralForRecord(
    page: Int,
): ResultData<CxListBean<IntegralGoodsForRecordItem>> {
    // Page is the only per-call key, and it replaces any default entry with the same name.
    val map = KtSettings.defaultParamMap + mapOf("page" to page)
    return doNet(service.getUserIntegralForRecord(map))
}
