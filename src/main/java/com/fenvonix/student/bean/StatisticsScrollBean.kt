/*
 * Groups action name and type, user, role, device and IP fields, start and end times, and nested
 * RequestParams.
 */
package com.fenvonix.student.bean

data class StatisticsScrollBean(
    val actionName: String,
    val actionType: String,
    val deviceUid: String,
    val endTime: String,
    val ipAddress: String,
    val originType: Int,
    val requestParams: RequestParams,
    val roleId: Int,
    val startTime: String,
    val userId: Int
)
