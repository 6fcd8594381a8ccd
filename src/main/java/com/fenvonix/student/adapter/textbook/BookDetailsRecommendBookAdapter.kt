/*
 * Binds the books recommended on a book detail page, each row showing the book's name and cover.
 */
package com.fenvonix.student.adapter.textbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BookRecommendItemEntity
import com.fenvonix.student.util.GlideUtil

/**
 * 图书详情 推荐图书
 */
class BookDetailsRecommendBookAdapter :
    BaseQuickAdapter<BookRecommendItemEntity, BaseViewHolder>(R.layout.item_book_details_recommend_book) {

    override fun convert(holder: BaseViewHolder, item: BookRecommendItemEntity) {
        holder.setText(R.id.tvBookName, item.bookName)

        //图书封面
        val imageView = holder.getView<ImageView>(R.id.ivBookCover)
        // The app's GlideUtil takes the adapter's context together with the cover and the target
        // view.
        GlideUtil.loadBookImg(context,item.cover,imageView)
    }
}
