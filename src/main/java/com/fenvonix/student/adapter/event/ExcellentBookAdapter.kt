/*
 * Binds each award-winning book record to one row of item_excellent_book: a cover image, name,
 * author, press, publication time and ISBN text, plus a rank block. Every text field is set on
 * both branches. When a value is empty, the label is left on its own, so a recycled row never
 * shows the previous book's values.
 */
package com.fenvonix.student.adapter.event

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.newedition.BookData
import com.fenvonix.student.util.GlideUtil

/**
 * @desc 获奖图书列表适配器
 */
class ExcellentBookAdapter(data: MutableList<BookData>? = null) : BaseQuickAdapter<BookData, BaseViewHolder>(
        R.layout.item_excellent_book, data) {

    /**
     * Called for each row being bound. For example, author "X" gives "作者:X", while a null or empty
     * author gives just "作者:".
     */
    override fun convert(holder: BaseViewHolder, item: BookData) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        if (!TextUtils.isEmpty(item.book_name)) {
            holder.setText(R.id.tvBookName, item.book_name)
        } else {
            holder.setText(R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            holder.setText(R.id.tvBookAuthor, "作者:" + item.author)
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.press_name)) {
            holder.setText(R.id.tvBookPress, "出版社:" + item.press_name)
        } else {
            holder.setText(R.id.tvBookPress, "出版社:")
        }
        if (!TextUtils.isEmpty(item.publish_time)) {
            holder.setText(R.id.tvPubTime, "出版时间:" + item.publish_time)
        } else {
            holder.setText(R.id.tvPubTime, "出版时间:")
        }
        if (!TextUtils.isEmpty(item.ISBN)) {
            holder.setText(R.id.tvIsbn, "ISBN:" + item.ISBN)
        } else {
            holder.setText(R.id.tvIsbn, "ISBN:")
        }
        // The rank block is shown only when book_level_name is non-empty and is set to GONE
        // otherwise, so award_detail is written only while the block is visible. An empty detail
        // clears the child text.
        if (!TextUtils.isEmpty(item.book_level_name)) {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
            holder.setText(R.id.tvBookRankParent, item.book_level_name)
            if (!TextUtils.isEmpty(item.award_detail)) {
                holder.setText(R.id.tvBookRankChild, item.award_detail)
            } else {
                holder.setText(R.id.tvBookRankChild, "")
            }
        } else {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
        }
    }
}
