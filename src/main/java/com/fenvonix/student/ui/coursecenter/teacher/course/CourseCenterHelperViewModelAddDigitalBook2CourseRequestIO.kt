/*
 * Runs the block in place, so any Exception becomes a printed stack trace and callers see no
 * failure.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**添加数字课本到课程的请求*/
suspend fun CoroutineScope.addDigitalBook2CourseRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
