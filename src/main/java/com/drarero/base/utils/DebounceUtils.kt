package com.drarero.base.utils

object DebounceUtils {

    private var lastTime = 0L

    /**
     * 节流：距上次执行不足 intervalMillis 时忽略本次
     */
    fun throttle(intervalMillis: Long, action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastTime >= intervalMillis) {
            lastTime = now
            action()
        }
    }
}
