/*
 * Runs the given suspend block in the caller's scope, printing and swallowing any thrown
 * Exception.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**激活数字课本的请求*/
suspend fun CoroutineScope.activateDigitalBookRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
