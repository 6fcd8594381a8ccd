/*
 * Shows a banner whose pages are plain image URL strings, each one in a full-size ImageView
 * stretched to fit and loaded through GlideUtil.loadBannerImg.
 */
package com.fenvonix.student.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(val data: List<String>) :
    BannerAdapter<String, ImageHolder>(data) {

    /**
     * FIT_XY stretches the image to the page size without keeping its aspect ratio.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view = ImageView(parent?.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(view)
    }

    /**
     * The string is passed on as it is, null included.
     */
    override fun onBindView(holder: ImageHolder, data: String?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data, holder.mImgView)
    }
}
