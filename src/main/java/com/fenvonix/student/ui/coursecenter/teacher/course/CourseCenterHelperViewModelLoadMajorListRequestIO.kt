/*
 * Runs a suspend block in this scope and prints any thrown Exception instead of propagating it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadMajorListRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
