/*
 * Invokes block with the receiver scope; any Exception it throws is printed, not rethrown.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取课程详情
suspend fun CoroutineScope.requestCourseDetailInfo(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
