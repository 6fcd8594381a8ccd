/*
 * Banner adapter for HomepageBannerItemBean entries. Each page is an ImageView that fills the
 * parent and stretches with FIT_XY. onBindView passes the entry's imgUrl to the student
 * GlideUtil.loadBannerImg, and the ImageHolder in this package wraps each page.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.mvvm.data.bean.HomepageBannerItemBean
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class HomepageBannerAdapter(val data: List<HomepageBannerItemBean>) :
        BannerAdapter<HomepageBannerItemBean, ImageHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: HomepageBannerItemBean?, position: Int, size: Int) {
        // A null entry gives loadBannerImg a null url.
        GlideUtil.loadBannerImg(url = data?.imgUrl, imageView = holder.mImgView)
    }
}
