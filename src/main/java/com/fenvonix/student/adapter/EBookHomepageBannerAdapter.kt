/*
 * Homepage banner adapter that shows each EBookIndexBannerBean's imgUrl as a stretched full-page
 * image and can swap its list in place.
 */
package com.fenvonix.student.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.data.bean.EBookIndexBannerBean
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 描述：  首页轮播图
 *
 **/
class EBookHomepageBannerAdapter(var data: List<EBookIndexBannerBean>) :
    BannerAdapter<EBookIndexBannerBean, ImageHolder>(data) {

    //更新首页轮播图的数据
    fun upDateData(newData: List<EBookIndexBannerBean>) {
        // The new list is kept both in this property and in the base adapter through setDatas. The
        // full redraw then drops any pages from the old list.
        data = newData
        setDatas(newData)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: EBookIndexBannerBean?, position: Int, size: Int) {
        // The page image comes from imgUrl. A null item passes null to the loader.
        GlideUtil.loadBannerImg(data?.imgUrl, holder.mImgView)
    }

}
