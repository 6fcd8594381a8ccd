/*
 * Executes the supplied suspend block; if it throws any Exception, the trace is printed and the
 * call completes normally.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**课程中心：创建课程/编辑课程信息*/
suspend fun CoroutineScope.courseCenterAddOrEditCourseInfoRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
