/*
 * Banner adapter over plain image URL strings. Each page is an ImageView that fills the banner
 * with FIT_XY scaling. The URL is passed to GlideUtil.loadBannerImg; a null string passes through
 * unchanged.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(val data : List<String>)  : BannerAdapter<String, ImageHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(url = data, imageView = holder.mImgView)
    }

}
