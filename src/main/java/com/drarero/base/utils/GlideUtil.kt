package com.drarero.base.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drarero.base.ext.dp1
import android.graphics.drawable.Drawable

/**
 * 图片加载。圆角半径参数单位为 dp；教材封面在加载中和失败时显示浅灰底。
 */
object GlideUtil {

    private val coverPlaceholder get() = ColorDrawable(Color.parseColor("#FFF2F3F7"))

    private fun request(path: String?, view: ImageView): RequestBuilder<Drawable> =
        Glide.with(view).load(path)

    private fun RequestBuilder<Drawable>.asCover() = placeholder(coverPlaceholder).error(coverPlaceholder)

    private fun RequestBuilder<Drawable>.rounded(radius: Int) =
        if (radius > 0) transform(CenterCrop(), RoundedCorners((radius * dp1).toInt().coerceAtLeast(1))) else this

    fun loadImg(path: String?, view: ImageView) {
        request(path, view).into(view)
    }

    fun loadBannerImg(path: String?, view: ImageView) {
        request(path, view).asCover().centerCrop().into(view)
    }

    fun loadBookImg(path: String?, view: ImageView) {
        request(path, view).asCover().into(view)
    }

    fun loadRoundBookImg(path: String?, view: ImageView, radius: Int) {
        request(path, view).asCover().rounded(radius).into(view)
    }

    fun loadRoundImg(path: String?, view: ImageView, radius: Int) {
        request(path, view).rounded(radius).into(view)
    }

    fun loadRoundRadiusImg(path: String?, view: ImageView, radius: Int) = loadRoundImg(path, view, radius)

    fun loadPressCover(path: String?, view: ImageView, radius: Int = 0) {
        request(path, view).asCover().rounded(radius).into(view)
    }

    fun loadUserHeadImg(path: String?, view: ImageView) {
        request(path, view).circleCrop().into(view)
    }

    /** 圆角图片：传 true 的角不做圆角（左上、右上、左下、右下）。 */
    fun loadRoundImg(path: String?, view: ImageView, radius: Int, exceptLeftTop: Boolean, exceptRightTop: Boolean,
                     exceptLeftBottom: Boolean, exceptRightBottom: Boolean) {
        val r = radius * dp1
        fun corner(except: Boolean) = if (except) 0f else r
        request(path, view).transform(CenterCrop(), GranularRoundedCorners(corner(exceptLeftTop), corner(exceptRightTop),
            corner(exceptRightBottom), corner(exceptLeftBottom))).into(view)
    }
}
