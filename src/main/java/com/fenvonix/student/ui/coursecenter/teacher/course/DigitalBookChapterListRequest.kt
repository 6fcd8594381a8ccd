/*
 * Runs block in the current scope; failures of type Exception stop at the catch and are printed.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取数字教材章节
suspend fun CoroutineScope.requestDigitalBookChapterList(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
