/*
 * Fills a banner with one full-size image page per URL string: onCreateHolder builds a bare
 * ImageView inside an ImageHolder, and onBindView passes each page's string to
 * GlideUtil.loadBannerImg for that holder's view.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.drarero.base.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(val data: List<String>) : BannerAdapter<String, ImageHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent?.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches the image to fill the whole page, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        })

    override fun onBindView(holder: ImageHolder, data: String?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data, holder.mImgView)
    }
}
