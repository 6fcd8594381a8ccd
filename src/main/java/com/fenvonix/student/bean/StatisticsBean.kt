package com.fenvonix.student.bean

/**
 * One statistics event sent to the statistics host: times in seconds, the device, the action and
 * the user; requestParams holds the event's own values.
 */
data class StatisticsBean(
    val startTime: Long,
    val endTime: Long,
    val originType: String,
    val deviceUid: String,
    val actionType: String,
    val actionName: String,
    val userId: Int,
    val roleId: Int,
    val ipAddress: String,
    val requestParams: RequestParamsBean
) {
    /**
     * The book's ISBN for a click on it; the exit model and type for a page visit.
     */
    class RequestParamsBean private constructor(val isbn: String?, val exitModel: Int?, val type: Int?) {
        constructor(isbn: String) : this(isbn, null, null)
        constructor(exitModel: Int, type: Int) : this(null, exitModel, type)
    }
}
