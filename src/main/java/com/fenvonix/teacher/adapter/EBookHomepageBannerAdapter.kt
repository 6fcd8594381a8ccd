/*
 * Feeds the home page banner with one full-size ImageView per entry and loads each entry's imgUrl
 * through GlideUtil.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.teacher.data.bean.EBookIndexBannerBean
import com.cyronia.base.utils.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class EBookHomepageBannerAdapter(data: MutableList<EBookIndexBannerBean>) :
    BannerAdapter<EBookIndexBannerBean, ImageHolder>(data) {

    var data:  MutableList<EBookIndexBannerBean> = data

    /**
     *  更新数据
     */
    fun upDateData(newData:  MutableList<EBookIndexBannerBean>){
        // Reassigns the data field and hands the same list to setDatas, so both refer to newData
        // before the full refresh.
        data=newData
        setDatas(newData)
        notifyDataSetChanged();
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: EBookIndexBannerBean?,
        position: Int,
        size: Int
    ) {
        // A null entry passes a null URL to loadBannerImg.
        GlideUtil.loadBannerImg(data?.imgUrl, holder.mImgView)
    }
}
