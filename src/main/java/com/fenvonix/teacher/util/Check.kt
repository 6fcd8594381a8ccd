package com.fenvonix.teacher.util

object Check {

    private const val MIN_CLICK_DELAY_TIME = 1000L

    private var lastClickTime = 0L

    /**
     * Whether this click may go on: true when at least a second has passed since the last click
     * that went on, false for a repeated tap within that second.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) return false
        lastClickTime = now
        return true
    }
}
