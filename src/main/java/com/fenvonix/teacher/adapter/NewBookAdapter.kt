/*
 * Binds a new-book card: the cover through GlideUtil, the title, viewNum and collectNum turned
 * into text by string templates, and tvBookInfo as two lines, with the author after a 作者: label
 * and then the press name. setText runs for every field on each bind.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.bean.textbook.NewBookItemBean

class NewBookAdapter :
    BaseQuickAdapter<NewBookItemBean, BaseViewHolder>(R.layout.item_new_book_1) {
    override fun convert(holder: BaseViewHolder, item: NewBookItemBean) {
        GlideUtil.loadBookImg(
            item.cover,
            holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        holder.setText(R.id.tvBrowseCount, "${item.viewNum}")
        holder.setText(R.id.tvCollectionCount, "${item.collectNum}")
        holder.setText(com.drarero.feature.epub.R.id.tvBookInfo, "作者: ${item.author}\n${item.pressName}")
    }
}
