/*
 * Binds textbook search results. When a keyword is set, it is highlighted in the name, press,
 * author and ISBN lines; otherwise those lines are written as plain text. The keyword is
 * adapter-wide state set through setKeyword, which rebinds every row, and the badge icons follow
 * the item's status flags.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.GlideUtil
import com.drarero.model.CxgBookIndexBookItemBean

class TextbookSearchAdapter : BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_textbook) {

    /**
     * An empty keyword means there is no search term, so convert takes the plain-text branch.
     */
    private var keyword: String = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        // Rebinds all rows so items already on screen pick up the new highlight, not only rows
        // bound later.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(
            item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(com.drarero.feature.common.R.id.tvBookName).setHighlightText(
                item.bookName, keyword, Color.parseColor("#3E6AF7")
            )
            holder.getView<TextView>(R.id.tvBookPress).setHighlightText(
                "出版社：" + item.pressName, keyword, Color.parseColor("#3E6AF7")
            )
            holder.getView<TextView>(R.id.tvBookAuthor).setHighlightText(
                "作者：" + item.author, keyword, Color.parseColor("#3E6AF7")
            )
            holder.getView<TextView>(R.id.tvBookISBN).setHighlightText(
                "ISBN：" + item.isbn, keyword, Color.parseColor("#3E6AF7")
            )
        } else {
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            holder.setText(R.id.tvBookPress, "出版社：" + item.pressName)
            holder.setText(R.id.tvBookAuthor, "作者：" + item.author)
            holder.setText(R.id.tvBookISBN, "ISBN：" + item.isbn)
        }
        // setGone hides a badge when its status is 0 and shows it for any other value. setVisible
        // shows the digital tag only for exactly 1; otherwise the tag is invisible but still takes
        // up space.
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        holder.setGone(R.id.ivBookExcellent, item.excellent == 0)
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)
    }

}
