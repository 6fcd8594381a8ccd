/*
 * Lists recommended new books: each row loads the cover into ivBookCover and shows the book name
 * plus a three-line info block.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.NewBookRecommendItemBean
import com.fenvonix.student.util.GlideUtil

class NewBookListAdapter :
    BaseQuickAdapter<NewBookRecommendItemBean, BaseViewHolder>(
        R.layout.item_new_book,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: NewBookRecommendItemBean) {
        GlideUtil.loadBookImg(context,item.cover, holder.getView<ImageView>(R.id.ivBookCover))
        // Press name, publish time and suit-object name are joined with newlines into one string,
        // so a single TextView holds all three lines.
        val bookInfo = "${item.pressName}\n${item.publishTime}\n${item.suitObjName}"
        holder
            .setText(R.id.tvBookName,item.bookName)
            .setText(R.id.tvBookInfo,bookInfo)
    }
}
