/*
 * Binds a book list entry into the horizontal book card. The cover is loaded through the app's
 * Glide helper and the title is set directly. Author, publisher, publication date and ISBN are
 * each passed with a label prefix to the setHasDefStrText extension, which decides the final text.
 * The author value is taken from createUser.
 */
package com.fenvonix.student.adapter.press

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.press.PressAllDataBean
import com.fenvonix.student.util.GlideUtil
import com.cyronia.base.ext.setHasDefStrText

class PressBookAdapter :
    BaseQuickAdapter<PressAllDataBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_press_book_horizontal) {
    override fun convert(holder: BaseViewHolder, item: PressAllDataBean.DataBean.ListBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        holder.getView<TextView>(R.id.tvBookName).text = item.title
        holder.getView<TextView>(R.id.tvBookAuthor).setHasDefStrText(item.createUser, "作者:")
        holder.getView<TextView>(R.id.tvBookPress).setHasDefStrText(item.pressName, "出版社:")
        holder.getView<TextView>(R.id.tvBookTime).setHasDefStrText(item.publishDate, "出版时间:")
        holder.getView<TextView>(R.id.tvIsbn).setHasDefStrText(item.isbn, "ISBN:")
    }
}
