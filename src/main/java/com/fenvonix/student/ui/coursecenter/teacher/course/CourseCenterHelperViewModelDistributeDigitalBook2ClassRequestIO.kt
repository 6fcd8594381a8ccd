/*
 * Invokes the block within the calling coroutine scope, and any Exception is printed rather than
 * rethrown, ending the call normally.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**教师端 > 数字课本 > 课本列表 > 课本分发*/
suspend fun CoroutineScope.distributeDigitalBook2ClassRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
