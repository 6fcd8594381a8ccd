/*
 * Shows homepage banner slides: each page is a full-size ImageView that is stretched to fit, and
 * its image comes from the bean's imgUrl through GlideUtil.loadBannerImg.
 */
package com.fenvonix.student.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.data.bean.HomepageBannerItemBean
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class HomepageBannerAdapter(val data: List<HomepageBannerItemBean>) :
    BannerAdapter<HomepageBannerItemBean, ImageHolder>(data) {

    /**
     * The ImageView is built in code, so no layout file is inflated for the banner pages.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val view = ImageView(parent?.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(view)
    }

    /**
     * A null bean passes a null URL on to GlideUtil.loadBannerImg; position and size are not used.
     */
    override fun onBindView(holder: ImageHolder, data: HomepageBannerItemBean?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data?.imgUrl, holder.mImgView)
    }
}
