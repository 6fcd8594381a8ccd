/*
 * Feeds the home page banner. Each page is a full-size ImageView created in code and stretched
 * with FIT_XY, and its picture is loaded from the bean's imgUrl through GlideUtil when the banner
 * binds that position.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.drarero.base.utils.GlideUtil
import com.drarero.model.HomepageBannerItemBean
import com.youth.banner.adapter.BannerAdapter

class HomepageBannerAdapter(val data: List<HomepageBannerItemBean>) : BannerAdapter<HomepageBannerItemBean, ImageHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        // MATCH_PARENT in both directions makes each image fill its banner page.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: HomepageBannerItemBean?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data?.imgUrl, holder.mImgView)
    }
}
