/*
 * Binds an edition row into the item_excellent_book layout, starting from the books list passed to
 * the constructor. Author, press, publish time and ISBN each get their label, and the value is
 * appended only when it is non-empty. A missing value therefore leaves the bare label, such as
 * ISBN:.
 */
package com.fenvonix.teacher.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.NewEditionBookItemBean

class NewEditionBookAdapter(books: MutableList<NewEditionBookItemBean>) : BaseQuickAdapter<NewEditionBookItemBean, BaseViewHolder>(R.layout.item_excellent_book, books) {

    override fun convert(holder: BaseViewHolder, item: NewEditionBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        // Author is checked with isNotEmpty, while the other fields use isNullOrEmpty, so only
        // author is read here as a non-null string.
        if (item.author.isNotEmpty()) {
            holder.setText(R.id.tvBookAuthor, "作者:" + item.author)
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }

        if (item.pressName.isNullOrEmpty()) {
            holder.setText(R.id.tvBookPress, "出版社:")
        } else {
            holder.setText(R.id.tvBookPress, "出版社:" + item.pressName)
        }

        if (item.publishTime.isNullOrEmpty()) {
            holder.setText(R.id.tvPubTime, "出版时间:")
        } else {
            holder.setText(R.id.tvPubTime, "出版时间:" + item.publishTime)
        }

        if (item.isbn.isNullOrEmpty()) {
            holder.setText(R.id.tvIsbn, "ISBN:")
        } else {
            holder.setText(R.id.tvIsbn, "ISBN:" + item.isbn)
        }
        // bookRankLayout is set to GONE on every bind, so rows from this adapter never show the
        // rank area in the layout.
        holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
    }
}
