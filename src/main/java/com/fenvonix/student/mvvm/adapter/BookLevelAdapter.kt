/*
 * Shows each BookDetailBean.BookExcellentBean row as an image only. Each bind loads the item's
 * excellentImg into ivLevelCover through GlideUtil's book-image loader and sets nothing else.
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.BookDetailBean
import com.fenvonix.student.util.GlideUtil

class BookLevelAdapter : BaseQuickAdapter<BookDetailBean.BookExcellentBean,BaseViewHolder>(R.layout.item_book_detail_level_2) {
    override fun convert(holder: BaseViewHolder, item: BookDetailBean.BookExcellentBean) {
        GlideUtil.loadBookImg(context, item.excellentImg, holder.getView(R.id.ivLevelCover))
    }
}
