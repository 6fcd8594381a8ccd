/*
 * Binds textbook search results into item_textbook rows: each row loads the cover through
 * GlideUtil, fills name, press, author and ISBN, and toggles badge and tag views from status
 * fields. The keyword set through setKeyword is shared by every row. Once it is non-empty, each
 * text goes through matcherSearchTitle with the keyword and a fixed colour instead of plain
 * setText.
 */
package com.fenvonix.student.adapter.homepage

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.TextbookSearchBean
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.GlideUtil

/**
 * 搜索教材
 */
class TextbookSearchAdapter : BaseQuickAdapter<TextbookSearchBean.DataEntity, BaseViewHolder>(R.layout.item_textbook) {

    private var keyword = ""

    /**
     * Replacing the keyword rebinds every row with notifyDataSetChanged, so rows already on screen
     * pick up the new keyword.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TextbookSearchBean.DataEntity) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.tvBookName).matcherSearchTitle(Color.parseColor("#3E6AF7"), item.book_name, keyword)
            holder.getView<TextView>(R.id.tvBookPress).matcherSearchTitle(Color.parseColor("#3E6AF7"), "出版社：${item.press_name}", keyword)
            holder.getView<TextView>(R.id.tvBookAuthor).matcherSearchTitle(Color.parseColor("#3E6AF7"), "作者：${item.author}", keyword)
            holder.getView<TextView>(R.id.tvBookISBN).matcherSearchTitle(Color.parseColor("#3E6AF7"), "ISBN：${item.ISBN}", keyword)
        } else {
            // Rows are recycled, so this branch must still set plain text to replace any styled
            // text left by an earlier bind.
            holder.setText(R.id.tvBookName, item.book_name)
            holder.setText(R.id.tvBookPress, "出版社：${item.press_name}")
            holder.setText(R.id.tvBookAuthor, "作者：${item.author}")
            holder.setText(R.id.tvBookISBN, "ISBN：${item.ISBN}")
        }
        // setGone hides a badge only when its status is exactly 0; any other value, such as 2,
        // shows it.
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        holder.setGone(R.id.ivBookExcellent, item.excellentStatus == 0)
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        // setVisible switches between VISIBLE and INVISIBLE, so the digital tag keeps its space
        // when hidden; only a status of exactly 1 shows it.
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)
    }
}
