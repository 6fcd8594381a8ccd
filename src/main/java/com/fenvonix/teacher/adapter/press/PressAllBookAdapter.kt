/*
 * Fills one row of the all-books list from a press book item. The cover is loaded first, then the
 * title and four labelled text fields: press name, createUser as author, publish date and ISBN.
 */
package com.fenvonix.teacher.adapter.press

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.cyronia.base.utils.GlideUtil

class PressAllBookAdapter :
    BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_all_book) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.title)
            .setText(R.id.press_name, "出版社：${item.pressName}")
            .setText(R.id.author_name, "作者：${item.createUser}")
            .setText(R.id.publish_time, "出版时间：${item.publishDate}")
            .setText(R.id.book_isbn, "ISBN：${item.isbn}")
    }
}
