/*
 * Executes block with this scope as receiver, catching every Exception and only printing its stack
 * trace.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取数字教材基本信息
suspend fun CoroutineScope.requestDigitalBookBaseInfo(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
