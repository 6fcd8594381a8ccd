/*
 * Binds a press book row through chained setText calls: the cover through GlideUtil, then the
 * title and the label-prefixed press name, author, publish date and ISBN. The author line takes
 * createUser, and each label ends in a fullwidth colon.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.PressBookItemBean

class PressAllBookAdapter :
    BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_all_book) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.bookName)
            .setText(R.id.press_name, "出版社：${item.pressName}")
            .setText(R.id.author_name, "作者：${item.createUser}")
            .setText(R.id.publish_time, "出版时间：${item.publishDate}")
            .setText(R.id.book_isbn, "ISBN：${item.isbn}")
    }
}
