package com.drarero.base.manager

/**
 * 本次启动的统计会话标识
 */
interface StatisticsSessionProvider {
    fun getLiveSessionUuid(): String
}
