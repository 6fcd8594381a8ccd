/*
 * Adapts the picture picker's ImageEngine calls onto Glide, one Glide request per method. The
 * engine holds no state, so one lazily created instance serves every caller.
 */
package com.fenvonix.teacher.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * 相册的图片加载, done by Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // override makes Glide decode at most maxWidth by maxHeight pixels instead of the view's
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes a still bitmap, so an animated cover shows only one frame.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * Pauses requests for this context's Glide manager until resumeRequests is called.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * Single instance returned by createGlideEngine.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine() = instance
    }
}
