/*
 * Binds a recommended book to its name and cover image. The cover URL is passed to
 * GlideUtil.loadBookImg with the cover view.
 */
package com.fenvonix.teacher.adapter.textbook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.textbook.RecommendBookItemBean
import com.cyronia.base.utils.GlideUtil

class RecommendBookAdapter :BaseQuickAdapter<RecommendBookItemBean,BaseViewHolder>(R.layout.item_recommend_book2) {

    override fun convert(holder: BaseViewHolder, item: RecommendBookItemBean) {
        holder.setText(R.id.tvBookName,item.bookName)
        GlideUtil.loadBookImg(item.cover,holder.getView(R.id.ivBookCover))
    }

}
