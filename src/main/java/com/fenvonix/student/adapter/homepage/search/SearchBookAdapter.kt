/*
 * Binds book search results into item_search_book rows, the same layout SearchAllBookAdapter uses,
 * but with BookIndexSearch.DataBean items, the context-taking GlideUtil.loadBookImg, and a divider
 * on the last row. The name is set plainly in the chain and then again by the keyword branch.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.BookIndexSearch
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.GlideUtil

class SearchBookAdapter :
    BaseQuickAdapter<BookIndexSearch.DataBean, BaseViewHolder>(R.layout.item_search_book) {

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BookIndexSearch.DataBean) {
        val url = item.cover
        GlideUtil.loadBookImg(context, url, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.book_name)
            .setText(R.id.book_author, "作者：${item.author}")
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
            holder.setText(R.id.book_name, item.book_name)
        }

        // getItemPosition looks the item up in data, so with 5 items only index 4 shows line_view.
        // Other rows get INVISIBLE, not GONE.
        holder.setVisible(R.id.line_view, getItemPosition(item) == data.size - 1)
        // Badges show only for a flag of exactly 1.
        holder.setGone(R.id.is_new_img, item.new_version != 1)
        holder.setGone(R.id.is_excellent_img, item.excellent != 1)
    }
}
