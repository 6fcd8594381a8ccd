/*
 * Runs a block with this scope as receiver; after a caught Exception, the caller continues
 * normally.
 */
package com.fenvonix.teacher.ui.mine.purchased

import kotlinx.coroutines.CoroutineScope

/**
 * @Description : 执行数据库操作，异常时打印堆栈
 *
 */
private suspend fun CoroutineScope.saveReadHistoryRequestIO(requestJob: suspend CoroutineScope.() -> Unit) {
    try {
        requestJob.invoke(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
