/*
 * Binds a press book into a horizontal card. The cover goes through GlideUtil and the title is set
 * directly. Author, press, publish date and ISBN are each passed with their label to
 * setHasDefStrText.
 */
package com.fenvonix.teacher.adapter.press

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.cyronia.base.ext.setHasDefStrText
import com.cyronia.base.utils.GlideUtil

class PressBookAdapter :
    BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_book_horizontal) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        // Unlike the other fields, the title gets no label.
        holder.getView<TextView>(R.id.tvBookName).text = item.title
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.createUser, "作者:")
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName, "出版社:")
        holder.getView<TextView>(R.id.tvBookTime).setHasDefStrText(item.publishDate, "出版时间:")
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn, "ISBN:")
    }
}
