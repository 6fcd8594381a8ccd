// Stand-in for DKPlayer's PreloadManager (com.dueeeke.videocontroller.cache), which loads videos ahead into a local
// cache: the player stand-in plays nothing, so nothing is loaded and each video plays from its own URL.
package com.dueeeke.videocontroller.cache

import android.content.Context

class PreloadManager private constructor() {
    fun addPreloadTask(rawUrl: String, position: Int) {}

    fun removePreloadTask(rawUrl: String) {}

    fun getPlayUrl(rawUrl: String): String = rawUrl

    companion object {
        private val instance = PreloadManager()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
