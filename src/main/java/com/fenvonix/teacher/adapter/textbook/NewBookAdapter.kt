/*
 * Binds a new-book row with cover, name, view and collect counts, and a two-line info text. The
 * author comes first and the press name follows.
 */
package com.fenvonix.teacher.adapter.textbook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.NewBookItemBean
import com.cyronia.base.utils.GlideUtil

class NewBookAdapter:BaseQuickAdapter<NewBookItemBean,BaseViewHolder>(R.layout.item_new_book_1) {
    override fun convert(holder: BaseViewHolder, item: NewBookItemBean) {
        GlideUtil.loadBookImg(item.cover,holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName,item.bookName)
        holder.setText(R.id.tvBrowseCount, item.viewNum.toString())
        holder.setText(R.id.tvCollectionCount, item.collectNum.toString())
        // Example: author "X" and press "Y" give the two-line text "作者: X" and then "Y".
        var bookInfo = "作者: "+item.author
        bookInfo = bookInfo + "\n" + item.pressName
        holder.setText(R.id.tvBookInfo, bookInfo)
    }
}
