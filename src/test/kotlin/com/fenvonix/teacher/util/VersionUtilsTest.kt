/*
 * Checks that VersionUtils.compareVersion returns 1, -1 or 0 by comparing dot-separated segments
 * as numbers.
 */
package com.fenvonix.teacher.util

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionUtilsTest {
    @Test
    fun comparesSegmentsAsNumbers() {
        // As numbers 10 > 9, so 1.10 is newer, though as text 1.10 sorts before 1.9.
        assertEquals(1, VersionUtils.compareVersion("1.10", "1.9"))
        assertEquals(-1, VersionUtils.compareVersion("5.5.3", "5.6.0"))
        assertEquals(0, VersionUtils.compareVersion("5.6.0", "5.6.0"))
    }

    @Test
    fun trailingZeroSegmentsAreEqualAndExtraSegmentsWin() {
        assertEquals(0, VersionUtils.compareVersion("1.2.0", "1.2"))
        assertEquals(1, VersionUtils.compareVersion("1.2.1", "1.2"))
        assertEquals(-1, VersionUtils.compareVersion("1.2", "1.2.0.1"))
    }

    @Test
    fun aNonNumericVersionIsSmallerInEitherArgumentOrder() {
        // Both argument orders are checked, so the non-numeric version must lose either way and
        // not only as the first argument.
        assertEquals(-1, VersionUtils.compareVersion("5.6.0-beta", "5.6.0"))
        assertEquals(1, VersionUtils.compareVersion("5.6.0", "5.6.0-beta"))
    }
}
