/*
 * Binds each BookExcellentBean to an item_book_detail_level_2 row by loading its excellentImg into
 * the row's ivLevelCover through GlideUtil.loadBookImg.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.BookExcellentBean
import com.fenvonix.student.util.GlideUtil

/**
 * 书籍详情 , 书的等级
 */
class BookLevelAdapter : BaseQuickAdapter<BookExcellentBean, BaseViewHolder>(R.layout.item_book_detail_level_2) {

    /**
     * context here is the adapter's own property, so the row needs no view context of its own.
     */
    override fun convert(holder: BaseViewHolder, item: BookExcellentBean) {
        GlideUtil.loadBookImg(context, item.excellentImg, holder.getView<ImageView>(R.id.ivLevelCover))
    }
}
