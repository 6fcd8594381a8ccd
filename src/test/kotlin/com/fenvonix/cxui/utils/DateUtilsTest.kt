/*
 * Checks duration formatting, recent chat times and date parsing, including a string that does not
 * parse.
 */
package com.fenvonix.cxui.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilsTest {
    @Test
    fun durationsAndChatTimes() {
        assertEquals("01:05", DateUtils.secToTime(65))
        // 3,665,000 ms is 3665 s: one hour, one minute and five seconds.
        assertEquals("01:01:05", DateUtils.generateTime(3665_000L))
        val now = System.currentTimeMillis()
        assertEquals(DateUtils.timeStampToDate(now, "HH:mm"), DateUtils.getNewChatTime(now))
        assertTrue(DateUtils.getNewChatTime(now - 24 * 3600_000L).startsWith("昨天 "))
        // An unparseable string yields 0.
        assertEquals(0L, DateUtils.timeToStamp("no date"))
        assertEquals("2024-03-05", DateUtils.getDateToString(DateUtils.timeToStamp("2024-03-05 10:00:00")))
    }
}
