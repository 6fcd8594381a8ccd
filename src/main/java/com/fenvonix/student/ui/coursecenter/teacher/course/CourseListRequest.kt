/*
 * Calls block on the receiver scope; a thrown Exception is printed and the caller returns
 * normally.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取课程列表
suspend fun CoroutineScope.requestCourseList(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
