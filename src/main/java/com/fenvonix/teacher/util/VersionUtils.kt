/*
 * Compares dotted version strings numerically, segment by segment, and treats extra trailing zero
 * segments as equal. If any segment is not a number, it falls back to a simpler ordering.
 */
package com.fenvonix.teacher.util

import kotlin.math.min

object VersionUtils {

    /**
     * @return -1 参数1小于参数2，即version1 < version2
     *  0 参数1等于参数2，即version1 = version2
     *  1 参数1大于参数2，即version1 > version2
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (version1 == version2)
            return 0
        val va1 = version1.split(".").toTypedArray()
        val va2 = version2.split(".").toTypedArray()
        // 取最小长度值
        val len = min(va1.size, va2.size)
        var diff = 0
        // 先比较版本号长度相同的情况
        try {
            var index = 0
            while (index < len) {
                // Segments compare as numbers, so "1.10" vs "1.9" gives 10 - 9 = 1, a result of 1,
                // where text order would say smaller.
                diff = va1[index].toInt() - va2[index].toInt()
                if (diff != 0)
                    break
                index++
            }
            // All shared segments matched. Only a nonzero tail counts: "1.2.0" vs "1.2" gives 0,
            // "1.2.1" vs "1.2" gives 1.
            if (diff == 0) {
                // 判断长版本后几位是否为0
                for (i in index until va1.size) {
                    if (va1[i].toInt() > 0)
                        return 1
                }
                // 判断长版本后几位是否为0
                for (i in index until va2.size) {
                    if (va2[i].toInt() > 0)
                        return -1
                }
                return 0
            } else
            // 判断版本号的大小
                return if (diff > 0) 1 else -1
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached when toInt threw. A version with a non-numeric segment ranks below a fully
        // numeric one. Otherwise the plain string order, clamped to -1..1, decides.
        val bad1 = va1.any { it.toIntOrNull() == null }
        val bad2 = va2.any { it.toIntOrNull() == null }
        return if (bad1 != bad2) (if (bad1) -1 else 1) else version1.compareTo(version2).coerceIn(-1, 1)
    }
}
