/*
 * Supplies HomePageBannerBean pages to the banner widget. onCreateHolder builds one bare full-size
 * ImageView per page and wraps it in ImageHolder. onBindView then loads that page's img_url into
 * the holder's image view.
 */
package com.fenvonix.student.adapter

import com.fenvonix.teacher.adapter.ImageHolder
import android.view.ViewGroup
import android.widget.ImageView

import com.fenvonix.student.bean.homepage.HomePageBannerBean
import com.drarero.base.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 学生首页 - banner适配器
 */

class StudentHomepageBannerAdapter(val data: List<HomePageBannerBean>) :
    BannerAdapter<HomePageBannerBean, ImageHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // FIT_XY stretches the picture to fill the page in both directions, so it does not keep
        // the image's aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: HomePageBannerBean?, position: Int, size: Int) {
        // data is nullable here, so a null bean passes a null URL on to GlideUtil.
        GlideUtil.loadBannerImg(data?.img_url, holder.mImgView)
    }
}
