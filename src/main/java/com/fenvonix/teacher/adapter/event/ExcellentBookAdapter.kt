/*
 * Binds each excellent-textbook entry to a row, loading the cover through GlideUtil and filling
 * the name, author, publisher, publish time and ISBN fields. The rank block is shown only when a
 * level name exists, and in that case the award detail fills its second line.
 */
package com.fenvonix.teacher.adapter.event

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ExcellentBookItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 优秀教材列表适配器
 *
 */
class ExcellentBookAdapter(data: MutableList<ExcellentBookItemBean>? = null) :
    BaseQuickAdapter<ExcellentBookItemBean, BaseViewHolder>(
        R.layout.item_excellent_book, data
    ) {
    /**
     * Each labelled field below keeps its label when the value is empty, for example "作者:" alone,
     * so the row layout stays the same whether or not data is present.
     */
    override fun convert(holder: BaseViewHolder, item: ExcellentBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        // With an empty name the text is cleared, so the view does not keep text it already had.
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvBookName, item.bookName)
        } else {
            holder.setText(R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            holder.setText(R.id.tvBookAuthor, "作者:" + item.author)
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(R.id.tvBookPress, "出版社:" + item.pressName)
        } else {
            holder.setText(R.id.tvBookPress, "出版社:")
        }
        if (!TextUtils.isEmpty(item.publishTime)) {
            holder.setText(R.id.tvPubTime, "出版时间:" + item.publishTime)
        } else {
            holder.setText(R.id.tvPubTime, "出版时间:")
        }
        //ISBN
        if (!TextUtils.isEmpty(item.isbn)) {
            holder.setText(R.id.tvIsbn, "ISBN:" + item.isbn)
        } else {
            holder.setText(R.id.tvIsbn, "ISBN:")
        }
        // The rank layout's visibility is set in both branches, so a recycled row whose previous
        // book had a rank hides the block again.
        if (!TextUtils.isEmpty(item.bookLevelName)) {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.VISIBLE
            holder.setText(R.id.tvBookRankParent, item.bookLevelName)
            if (!TextUtils.isEmpty(item.awardDetail)) {
                holder.setText(R.id.tvBookRankChild, item.awardDetail)
            } else {
                // The award detail is cleared explicitly when it is empty, so a reused holder does
                // not show the award text of an earlier book.
                holder.setText(R.id.tvBookRankChild, "")
            }
        } else {
            holder.getView<View>(R.id.bookRankLayout).visibility = View.GONE
        }
    }
}
