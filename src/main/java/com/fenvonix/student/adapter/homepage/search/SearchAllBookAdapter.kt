/*
 * Binds book entries of the combined search result into item_search_book rows: cover via
 * GlideUtil, author and press labels, the name, and two badges. While a keyword is set, the name
 * goes through matcherSearchTitle. setKeyword stores the keyword shared by all rows and rebinds
 * them.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeAllSearch
import com.fenvonix.student.ext.matcherSearchTitle
import com.drarero.base.utils.GlideUtil

class SearchAllBookAdapter :
    BaseQuickAdapter<HomeAllSearch.BookModelBean.ListBean, BaseViewHolder>(R.layout.item_search_book) {

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HomeAllSearch.BookModelBean.ListBean) {
        val url = item.cover
        GlideUtil.loadBookImg(url, holder.getView(R.id.book_img))
        holder.setText(R.id.book_author, "作者：${item.author}")
            .setText(R.id.book_press, "出版社：${item.press_name}")
        //高亮显示
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.book_name)
                .matcherSearchTitle(
                    Color.parseColor("#3E6AF7"),
                    item.book_name,
                    keyword
                )
        } else {
            // The plain branch resets text that a recycled row may have kept from a styled bind.
            holder.setText(R.id.book_name, item.book_name)
        }
        // Badges show only when the flag is exactly 1; 0, 2 or any other value hides them with
        // GONE.
        holder.setGone(R.id.is_excellent_img, item.is_excellent != 1)
        holder.setGone(R.id.is_new_img, item.is_new_version != 1)
    }
}
