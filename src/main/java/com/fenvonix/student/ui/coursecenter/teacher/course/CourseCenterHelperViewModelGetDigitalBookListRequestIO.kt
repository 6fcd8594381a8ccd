/*
 * Executes the suspend block with the caller's scope; an Exception from it is printed, swallowed,
 * and the function simply returns.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

/**教师端 > 数字课本 > 课本列表 > 列表请求*/
suspend fun CoroutineScope.getDigitalBookListRequestIO(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
