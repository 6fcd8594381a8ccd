/*
 * Binds textbook search results on the home page. When a keyword is set, it highlights the keyword
 * in the name, publisher, author and ISBN lines with a fixed blue. It also shows or hides the
 * new-version, campus-pick, new-pattern and digital badges from integer flags on the item.
 */
package com.fenvonix.teacher.adapter.homepage

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.matcherSearchTitle
import com.drarero.model.CxgBookIndexBookItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 首页搜索教材适配器
 *
 */
class TextbookSearchAdapter :
    BaseQuickAdapter<CxgBookIndexBookItemBean, BaseViewHolder>(R.layout.item_textbook) {

    /**
     * The keyword starts empty, so results show plain text until one is assigned. Each assignment
     * rebinds all rows.
     */
    var keyword: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun convert(holder: BaseViewHolder, item: CxgBookIndexBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        // Both branches write the same four fields with the same full-width-colon labels. In the
        // highlight branch the label prefix is part of the string passed for matching.
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.tvBookName)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"), item.bookName, keyword)

            holder.getView<TextView>(R.id.tvBookPress)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"), "出版社：" + item.pressName, keyword)
            holder.getView<TextView>(R.id.tvBookAuthor)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"),  "作者：" + item.author, keyword)

            holder.getView<TextView>(R.id.tvBookISBN)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"),  "ISBN：" + item.isbn, keyword)

        } else {
            holder.setText(R.id.tvBookName, item.bookName)
            holder.setText(R.id.tvBookPress, "出版社：" + item.pressName)
            holder.setText(R.id.tvBookAuthor, "作者：" + item.author)
            holder.setText(R.id.tvBookISBN, "ISBN：" + item.isbn)

        }
        //新版徽章
        holder.setGone(R.id.ivBookNewVersion, item.newVersionStatus == 0)
        //校园优选徽章
        holder.setGone(R.id.ivBookExcellent, item.excellent == 0)
        //新形态教材徽章
        holder.setGone(R.id.ivNewPattern, item.newPatternStatus == 0)
        // The digital tag shows only when digitalStatus is exactly 1. setVisible(false) hides it
        // but keeps its space, unlike the setGone calls above.
        holder.setVisible(R.id.llDigitalBookTag, item.digitalStatus == 1)
    }

}
