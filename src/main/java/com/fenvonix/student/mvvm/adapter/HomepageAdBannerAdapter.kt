/*
 * Supplies the homepage ad banner pages from a list of HomepageAdListBean entries. Each page is a
 * full-size ImageView stretched with FIT_XY. Each image is loaded from the entry's image_url by
 * the GlideUtil imported here, and the ImageHolder imported here wraps each page.
 */
package com.fenvonix.student.mvvm.adapter

import com.fenvonix.teacher.adapter.ImageHolder
import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.drarero.base.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class HomepageAdBannerAdapter(val data : List<HomeTrainLiveBean.DataBean.HomepageAdListBean>)  : BannerAdapter<HomeTrainLiveBean.DataBean.HomepageAdListBean, ImageHolder>(data) {

    /**
     * Creates one ImageView per page and sizes it to fill the banner, so the banner's own size
     * decides the image area.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: HomeTrainLiveBean.DataBean.HomepageAdListBean?, position: Int, size: Int) {
        // A null entry passes a null path to loadBannerImg; position and size are not used.
        GlideUtil.loadBannerImg(path = data?.image_url, view = holder.mImgView)
    }

}
