package com.drarero.base.utils

import android.content.Context
import java.io.File

object CacheCleanerUtil {

    /**
     * 清空内部与外部缓存目录的内容（目录本身保留）
     */
    fun clearAllCache(context: Context) {
        clearDir(context.cacheDir)
        clearDir(context.externalCacheDir)
    }

    private fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
