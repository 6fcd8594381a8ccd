/*
 * Binds recommended books to cells that show only the book name and its cover image.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.BookRecommendItemEntity

class BookDetailsRecommendBookAdapter :
    BaseQuickAdapter<BookRecommendItemEntity, BaseViewHolder>(R.layout.item_book_details_recommend_book) {
    override fun convert(holder: BaseViewHolder, item: BookRecommendItemEntity) {
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        val imgView = holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover)
        // The cover URL and the target ImageView are passed to GlideUtil.loadBookImg, which does
        // the actual loading.
        GlideUtil.loadBookImg(item.cover, imgView)
    }
}
