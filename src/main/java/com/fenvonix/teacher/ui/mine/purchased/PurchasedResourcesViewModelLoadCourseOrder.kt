/*
 * Fetches one page of the user's course orders, filtered by mobile type and order status, directly
 * from the view model's repository.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.CxResponseBean

suspend fun PurchasedResourcesViewModel.getAllCourseOrderResponse(
    page: Int,
    mobileType: String,
    orderStatus: String
): CxResponseBean<CxListBean<CourseOrderBean>> =
    cxApiRepository.getAllCourseOrder(page, mobileType, orderStatus)
