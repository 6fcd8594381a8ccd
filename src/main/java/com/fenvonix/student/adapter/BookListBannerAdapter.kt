/*
 * Shows banner images by loading each BookListBannerItem's img into a full-size ImageView created
 * in code. upDateData stores the new list in data and hands it to BannerAdapter's setDatas.
 */
package com.fenvonix.student.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.data.bean.BookListBannerItem
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class BookListBannerAdapter(
    data: MutableList<BookListBannerItem>
) : BannerAdapter<BookListBannerItem, ImageHolder>(data) {

    var data: MutableList<BookListBannerItem> = data
        set(value) {
            field = value
        }

    /**更新轮播图*/
    fun upDateData(newData: MutableList<BookListBannerItem>) {
        this.data = newData
        this.setDatas(data)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        //注意，必须设置为match_parent ，这个是viewPager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BookListBannerItem?, position: Int, size: Int) {
        // A null item passes a null address to GlideUtil.loadBannerImg.
        GlideUtil.loadBannerImg(data?.img, holder.mImgView)
    }

}
