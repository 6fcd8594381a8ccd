/*
 * Calls the block in the receiver scope, printing the stack trace of any Exception instead of
 * propagating it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**创建班级的请求*/
suspend fun CoroutineScope.createClassRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
