/*
 * Invokes block on the receiver scope and reports any Exception through printStackTrace instead of
 * propagating it.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取数字教材平台token
suspend fun CoroutineScope.requestDigitalBookPlatformToken(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
