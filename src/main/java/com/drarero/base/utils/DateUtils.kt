package com.drarero.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具，时间戳参数均为毫秒
 */
object DateUtils {

    fun timeStampToDate(timeStamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(timeStamp))

    fun isSameDay(timeStamp1: Long, timeStamp2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = timeStamp1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = timeStamp2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    fun isToday(timeStamp: Long): Boolean = isSameDay(timeStamp, System.currentTimeMillis())

    fun timeIsPast(timeStamp: Long): Boolean = timeStamp < System.currentTimeMillis()

    /**
     * "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" -> 毫秒；无法解析时为 0
     */
    fun dateStringToTimestamp(date: String?): Long {
        if (date.isNullOrEmpty()) return 0
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            val format = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }
            runCatching { format.parse(date) }.getOrNull()?.let { return it.time }
        }
        return 0
    }

    /**
     * 评论一类的发布时间：刚刚、N分钟前、N小时前、昨天 HH:mm、今年内 MM-dd HH:mm、更早 yyyy-MM-dd
     */
    fun getNewChatTime(timeStamp: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timeStamp
        val yesterday = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.DAY_OF_YEAR, -1)
        }
        val then = Calendar.getInstance().apply { timeInMillis = timeStamp }
        return when {
            diff in 0 until 60_000 -> "刚刚"
            diff in 0 until 3_600_000 && isToday(timeStamp) -> "${diff / 60_000}分钟前"
            isToday(timeStamp) && diff >= 0 -> "${diff / 3_600_000}小时前"
            isSameDay(timeStamp, yesterday.timeInMillis) -> "昨天 " + timeStampToDate(timeStamp, "HH:mm")
            then.get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.YEAR) -> timeStampToDate(timeStamp, "MM-dd HH:mm")
            else -> timeStampToDate(timeStamp, "yyyy-MM-dd")
        }
    }
}
