/*
 * Computes the millisecond offset between a second-based timestamp string and now, and renders a
 * millisecond duration as Chinese day, hour, minute and second text.
 */
package com.cyronia.base.utils

object TimeUtils {
    /**
     * 当前时间戳与指定时间戳（秒）比较
     * @param contrastTime 指定时间戳（秒）
     * @return 差值：单位毫秒
     */
    fun dateDiffNow(contrastTime: String): Long {
        // Positive while the given time lies ahead; a non-numeric string makes toLong throw.
        return contrastTime.toLong() * 1000 - System.currentTimeMillis()
    }

    /**
     * 时间戳格式化为中文的 天 时 分 秒
     * @param timestamp 时间差值 单位毫秒
     */
    fun timestamp2ddhhmmss(timestamp: Long): String {
        // For 90061000 ms this gives 1 day, 1 hour, 1 minute and 1 second, each unit being what
        // the larger units leave over.
        val day = (timestamp / (1000 * 60 * 60 * 24)).toInt()
        val hour = (timestamp % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)).toInt()
        val minute = ((timestamp % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val second = ((timestamp - day.toLong() * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000).toInt()

        var res = ""
        if (day > 0) { res += day.toString() + " 天" }
        if (hour > 0) { res += hour.toString() + " 小时" }
        if (minute >= 0) { res += minute.toString() + " 分" }
        if (second > 0) { res += second.toString() + " 秒" }
        return res
    }
}
