/*
 * Binds each excellence entry to a cell that shows only its image. The image is loaded from
 * excellentImg into ivLevelCover through GlideUtil.loadBookImg, and no text is set.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.bean.quickbook.BookExcellentBean

class BookLevelAdapter : BaseQuickAdapter<BookExcellentBean, BaseViewHolder>(R.layout.item_book_detail_level_2) {
    override fun convert(holder: BaseViewHolder, item: BookExcellentBean) {
        GlideUtil.loadBookImg(item.excellentImg, holder.getView(R.id.ivLevelCover))
    }
}
