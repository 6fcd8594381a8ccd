/*
 * Shows a publisher homepage's focus-recommended books: each cell loads the cover through
 * GlideUtil with a corner value of 4 and sets the book name.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

/**
 * 出版社首页 重点推书
 */
class PressHomepageFocusBookAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_homepage_book_emphasis_recommend) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadRoundImg(
            context,
            item.cover,
            holder.getView(R.id.ivBookCover),
            4
        )
        holder.setText(R.id.tvBookName , item.bookName)
    }
}
