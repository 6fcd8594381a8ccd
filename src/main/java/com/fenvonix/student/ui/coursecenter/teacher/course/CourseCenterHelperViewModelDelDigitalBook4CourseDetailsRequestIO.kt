/*
 * Runs the suspend block; any Exception thrown inside is caught, printed, and never reaches the
 * caller, which just returns.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**从课程详情中删除数字课本的请求*/
suspend fun CoroutineScope.delDigitalBook4CourseDetailsRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
