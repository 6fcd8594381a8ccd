/*
 * Compares two dotted version strings part by part as integers and returns -1, 0 or 1. The first
 * differing part decides. If all shared parts are equal, extra trailing parts count only when
 * nonzero. If a part is not a number, a fallback compares the strings instead.
 */
package com.fenvonix.student.util

import kotlin.ranges.coerceAtMost

object VersionUtils {

    // 比较版本号大小, 仅比较整数
    fun compareVersion(version1: String, version2: String): Int {
        // Identical strings return 0 without parsing, even if their parts are not numbers.
        if (version1 == version2) return 0

        val versionArr1 = version1.split(".").toTypedArray()
        val versionArr2 = version2.split(".").toTypedArray()

        // Only the parts both versions have are compared first, e.g. "1.2.3" against "1.2"
        // compares two parts.
        val size = versionArr1.size.coerceAtMost(versionArr2.size)

        try {
            var difference = 0
            var i = 0
            while (i < size) {
                // For "1.2" against "1.10", the second parts give 2 - 10 = -8, so the result is -1
                // even though "2" sorts after "10" as text.
                difference = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i])
                if (difference != 0) {
                    break
                }
                i++
            }

            // 如果位数不一致，比较多余位数
            if (difference == 0) {
                var j = i
                // For "1.0" against "1", i is 1 after the loop, and the leftover "0" is not above
                // zero, so the result is 0.
                while (j < versionArr1.size) {
                    if (Integer.parseInt(versionArr1[j]) > 0) {
                        return 1
                    }
                    j++
                }
                var j1 = i
                while (j1 < versionArr2.size) {
                    if (Integer.parseInt(versionArr2[j1]) > 0) {
                        return -1
                    }
                    j1++
                }
                return 0
            } else {
                return if (difference > 0) 1 else -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A non-numeric part such as "1.a" makes parseInt throw; such a version compares as smaller.
        val bad1 = versionArr1.any { it.toIntOrNull() == null }
        val bad2 = versionArr2.any { it.toIntOrNull() == null }
        // When both versions, or neither, hold a non-number, plain string order decides, clamped
        // to -1, 0 or 1.
        return if (bad1 != bad2) (if (bad1) -1 else 1) else version1.compareTo(version2).coerceIn(-1, 1)
    }
}
