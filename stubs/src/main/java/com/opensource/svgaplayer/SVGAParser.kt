// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer), an animation renderer that is not rebuilt here: an
// asset that exists is handed back as an entity holding its bytes, which draws nothing; a missing one is an error.
package com.opensource.svgaplayer

import android.content.Context
import java.io.IOException

class SVGAParser private constructor() {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion) {
        val bytes = try {
            context?.assets?.open(name)?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        }
        if (bytes != null) callback.onComplete(SVGAVideoEntity(bytes)) else callback.onError()
    }

    companion object {
        private val shared = SVGAParser()

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}

class SVGAVideoEntity internal constructor(private var bytes: ByteArray?) {
    fun clear() {
        bytes = null
    }
}
