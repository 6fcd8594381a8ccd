/*
 * Banner adapter that builds one full-size ImageView per page and loads each item's bannerUrl into
 * it through GlideUtil. The list passed to the constructor is handed to BannerAdapter and also
 * kept in the public data property.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BannerItem
import com.youth.banner.adapter.BannerAdapter

/**
 * @ClassName: CxImageAdapter
 * @Description: 广告图片适配器
 */
class CxImageAdapter<T : BannerItem>(data: List<T>) :
    BannerAdapter<T, ImageHolder>(data){

    val data: List<T> = data

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: T?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data?.bannerUrl, holder.mImgView)
    }
}
