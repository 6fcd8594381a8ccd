/*
 * Invokes the suspend block directly; an Exception from it only prints a stack trace and returns
 * normally.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**激活数字课本第二步的请求*/
suspend fun CoroutineScope.activateDigitalBookStep2RequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
