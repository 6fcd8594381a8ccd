/*
 * Fetches one page of a user's integral change records. It sends model along with page on top of
 * the default parameters and returns doNet's paged list result.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.UserIntegralChangeListItemBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData

suspend fun CxApiRepository.getUserIntegralChangeDetails(
    page: Int,
    model: Int
): ResultData<CxListBean<UserIntegralChangeListItemBean>> {
    // Because page and model sit on the right of plus, they replace any default entries with the
    // same names.
    val map = KtSettings.defaultParamMap + mapOf("page" to page, "model" to model)
    return doNet(service.getUserIntegralDetails(map))
}
