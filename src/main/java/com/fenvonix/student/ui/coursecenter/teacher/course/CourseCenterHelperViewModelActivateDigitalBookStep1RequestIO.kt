/*
 * Runs the block with the caller's scope as receiver, and any Exception is logged, not rethrown.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**激活数字课本第一步的请求*/
suspend fun CoroutineScope.activateDigitalBookStep1RequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
