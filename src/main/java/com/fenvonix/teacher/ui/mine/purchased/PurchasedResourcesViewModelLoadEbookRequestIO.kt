/*
 * Runs a block in this scope; a thrown Exception is printed and the call returns normally.
 */
package com.fenvonix.teacher.ui.mine.purchased

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.loadEbookRequestIO(requestJob: suspend CoroutineScope.() -> Unit) {
    try {
        requestJob.invoke(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
