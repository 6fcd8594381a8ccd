/*
 * Binds the same PressBookItemBean fields as a horizontal card: the cover through GlideUtil and
 * the title set directly on its TextView. Author (from createUser), press, publish date and ISBN
 * each go through setHasDefStrText with a label ending in a halfwidth colon. How an empty value is
 * shown is left to that extension and is not decided here.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setHasDefStrText
import com.drarero.base.utils.GlideUtil
import com.drarero.model.PressBookItemBean

class PressBookAdapter :
    BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_book_horizontal) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadBookImg(
            item.cover,
            holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )

        holder.getView<TextView>(com.drarero.feature.common.R.id.tvBookName).text = item.bookName

        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.createUser, "作者:")

        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName, "出版社:")

        holder.getView<TextView>(R.id.tvBookTime).setHasDefStrText(item.publishDate, "出版时间:")

        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn, "ISBN:")
    }

}
