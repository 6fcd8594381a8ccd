/*
 * Fetches one page of the user's course orders, filtered by mobile type and order status, through
 * getUserAllOrder with the shared default parameters.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.student.data.bean.base.ResultData

private suspend fun CxApiRepository.getAllCourseOrder(
    page: Int,
    mobileType: String,
    orderStatus: String
): ResultData<CxListBean<CourseOrderBean>> {
    // Map.plus builds a new map, so the shared defaults stay unchanged and any default with a
    // matching key is replaced by these values.
    val paramMap = KtSettings.defaultParamMap.plus(
        mapOf(
            "page" to page,
            "mobile_type" to mobileType,
            "order_status" to orderStatus
        )
    )
    return doNet(service.getUserAllOrder(paramMap))
}
