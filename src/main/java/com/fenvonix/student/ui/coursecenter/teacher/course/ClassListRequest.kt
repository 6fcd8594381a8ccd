package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

//获取班级列表
suspend fun CoroutineScope.requestClassList(block: suspend CoroutineScope.() -> Unit) {
    // Failures inside block end here; the caller returns normally unless cancelled.
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
