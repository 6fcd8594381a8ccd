/*
 * Binds a recommended book to its name and cover image. The cover URL and image view are handed to
 * GlideUtil.loadBookImg for loading.
 */
package com.fenvonix.teacher.adapter.textbook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BookRecommendItemEntity
import com.cyronia.base.utils.GlideUtil

class BookDetailsRecommendBookAdapter :BaseQuickAdapter<BookRecommendItemEntity,BaseViewHolder>(R.layout.item_book_details_recommend_book) {


    override fun convert(holder: BaseViewHolder, item: BookRecommendItemEntity) {
        holder.setText(R.id.tvBookName,item.bookName)
        GlideUtil.loadBookImg(item.cover,holder.getView(R.id.ivBookCover))
    }
}
