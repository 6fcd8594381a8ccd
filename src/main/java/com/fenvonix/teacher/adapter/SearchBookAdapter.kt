/*
 * Binds book search results: cover, author and press labels, the book name highlighted with the
 * current keyword in a fixed blue, a divider on the last row, and the new-version and excellent
 * badges.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.GlideUtil
import com.drarero.model.SearchBookItemBean

class SearchBookAdapter : BaseQuickAdapter<SearchBookItemBean,
        BaseViewHolder>(R.layout.item_search_book) {
    /**
     * Empty until setKeyword is called, which also rebinds every row; while empty, names are set
     * as plain text.
     */
    private var keyword = ""
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SearchBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_author, "作者：" + item.author)
                .setText(R.id.book_press, "出版社：" + item.pressName)
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.book_name).setHighlightText(
                    item.bookName,
                    keyword,
                    Color.parseColor("#3E6AF7")
            )
        } else {
            holder.setText(R.id.book_name, item.bookName)
        }
        // The divider is visible only where the item's index equals data.size - 1; with 5 results,
        // only position 4 shows it.
        holder.setVisible(R.id.line_view, getItemPosition(item) == data.size - 1)
        //1：是最新版
        holder.setGone(R.id.is_new_img, item.newVersionStatus != 1)
        //1：是优品
        holder.setGone(R.id.is_excellent_img, item.excellentStatus != 1)
    }
}
