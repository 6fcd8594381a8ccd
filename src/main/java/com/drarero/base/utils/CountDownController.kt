package com.drarero.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 在给定作用域内倒计时（作用域结束即停止）。重新 start 会取消上一次倒计时。
 */
class CountDownController(private val scope: CoroutineScope) {

    private var job: Job? = null

    /**
     * @param totalMillis 总时长
     * @param onTick 开始时与之后每隔 intervalMillis 回调一次剩余毫秒数
     * @param onFinish 走完时回调；cancel 后不回调
     */
    fun start(
        totalMillis: Long,
        intervalMillis: Long = 1000L,
        onTick: (Long) -> Unit = {},
        onFinish: () -> Unit = {}
    ) {
        cancel()
        job = scope.launch {
            var remaining = totalMillis
            while (remaining > 0 && isActive) {
                onTick(remaining)
                val step = minOf(intervalMillis, remaining)
                delay(step)
                remaining -= step
            }
            onFinish()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
