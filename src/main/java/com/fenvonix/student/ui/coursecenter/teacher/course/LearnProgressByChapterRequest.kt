/*
 * Runs block with the receiver scope; an Exception from it is printed and then dropped.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import kotlinx.coroutines.CoroutineScope

//获取按照章节划分的每章学习进度
suspend fun CoroutineScope.requestLearnProgressByChapter(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
