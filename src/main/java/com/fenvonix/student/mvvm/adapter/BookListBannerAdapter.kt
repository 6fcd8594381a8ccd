/*
 * Shows banner images in a banner library's paging adapter. onCreateHolder builds a bare ImageView
 * that fills the parent and stretches the image with FIT_XY, and onBindView loads each item's img
 * into it through GlideUtil.
 */
package com.fenvonix.student.mvvm.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.fenvonix.student.mvvm.data.bean.BookListBannerItem
import com.fenvonix.student.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class BookListBannerAdapter(var data: List<BookListBannerItem>) :
    BannerAdapter<BookListBannerItem, ImageHolder>(data) {
    /**
     * Keeps the data property in step with the list passed to the banner base class.
     */
    fun upDateData(newData: List<BookListBannerItem>) {
        this.data = newData
        setDatas(newData)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: BookListBannerItem?, position: Int, size: Int) {
        GlideUtil.loadBannerImg(data?.img, holder.mImgView)
    }
}
