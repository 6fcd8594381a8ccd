package com.fenvonix.teacher.util

import android.content.Context

/**
 * 清除缓存
 */
object DataCleanManager {

    /**
     * Empties the app's internal and external cache folders.
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
