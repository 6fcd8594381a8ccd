/*
 * Runs a suspending block with this scope as receiver, printing any Exception rather than
 * rethrowing it.
 */
package com.fenvonix.teacher.ui.mine.purchased

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.loadCourseOrderRequestIO(requestJob: suspend CoroutineScope.() -> Unit) {
    try {
        requestJob.invoke(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
