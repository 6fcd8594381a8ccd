/*
 * Executes block on this scope; any Exception it throws is printed, so callers never receive it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取按学生列表划分的学习进度
suspend fun CoroutineScope.requestLearnProgressByStudentList(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
