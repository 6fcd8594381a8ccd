/*
 * Banner adapter for any ImageBanner list: each page is a full-size ImageView whose image Glide
 * loads from the item's cover.
 */
package com.fenvonix.student.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 描述：banner 使用的 adapter
 *
 **/
class CxImageAdapter<T : ImageBanner>(
    val data: List<T>
) : BannerAdapter<T, ImageHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: T?, position: Int, size: Int) {
        // A null item passes a null cover to the image loader.
        GlideUtil.loadBannerImg(data?.cover, holder.mImgView)
    }

}
