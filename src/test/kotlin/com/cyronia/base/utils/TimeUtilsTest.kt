/*
 * Checks TimeUtils' duration formatting against worked millisecond values, and that dateDiffNow
 * reads a timestamp in seconds and returns the remaining milliseconds.
 */
package com.cyronia.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeUtilsTest {
    @Test
    fun formatsDaysHoursMinutesSeconds() {
        // 90061 s is 86400 + 3600 + 60 + 1, so one each of day, hour, minute and second.
        assertEquals("1 天1 小时1 分1 秒", TimeUtils.timestamp2ddhhmmss(90_061_000L))
        assertEquals("0 分", TimeUtils.timestamp2ddhhmmss(0L))
        // Zero days are left out, but zero minutes are still shown.
        assertEquals("2 小时0 分5 秒", TimeUtils.timestamp2ddhhmmss(7_205_000L))
    }

    @Test
    fun dateDiffNowIsPositiveForAFutureSecondTimestamp() {
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        val diff = TimeUtils.dateDiffNow(inAnHour.toString())
        // Up to 10 s of slack allows for time passing between building the timestamp and the call.
        assertTrue(diff in 3_590_000L..3_600_000L)
    }
}
