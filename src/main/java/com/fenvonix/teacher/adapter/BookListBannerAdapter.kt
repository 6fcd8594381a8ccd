/*
 * Shows banner images. Each page is a full-size ImageView built in code, and it is bound by
 * loading the item's img through GlideUtil.loadBannerImg.
 */
package com.fenvonix.teacher.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BooklistBannerItem
import com.youth.banner.adapter.BannerAdapter

class BookListBannerAdapter(data: MutableList<BooklistBannerItem>) :
    BannerAdapter<BooklistBannerItem, ImageHolder>(data) {
    var data: MutableList<BooklistBannerItem> = data

    fun upDateData(newData: MutableList<BooklistBannerItem>) {
        // The new list is stored in data before it is passed to setDatas, so the field and the
        // banner hold the same list.
        this.data = newData
        setDatas(data)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = lp
        // FIT_XY stretches the image to fill the whole page and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BooklistBannerItem?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data?.img, holder.mImgView)
    }
}
