/*
 * Binds online-course entries of the combined search into item_search_online rows: title, short
 * brief, enrolment count, price text and a rounded cover via GlideUtil.loadRoundImg. The title is
 * set first in the chain and again further down, through matcherSearchTitle when a keyword is set,
 * so the later call decides what shows.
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

class SearchAllOnlineAdapter :
    BaseQuickAdapter<HomeAllSearch.OnlineModelBean.ListBeanXXXX, BaseViewHolder>(R.layout.item_search_online) {

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HomeAllSearch.OnlineModelBean.ListBeanXXXX) {
        holder.setText(R.id.online_course_name, item.title)
            .setText(R.id.online_course_brief, item.brief_short)
            .setText(R.id.online_course_entered, "${item.apply_num}人最近报名")

        // Only the exact string "0.00" reads as free; any other value is shown with a "¥" prefix.
        if ("0.00" == item.price) {
            holder.setText(R.id.online_course_price, "免费")
        } else {
            holder.setText(R.id.online_course_price, "¥${item.price}")
        }

        // trim strips leading and trailing characters up to and including space, such as spaces,
        // tabs and newlines, before the URL is loaded.
        GlideUtil.loadRoundImg(item.cover.trim { it <= ' ' },
            holder.getView(R.id.online_course_img),
            4
        )
        //高亮显示
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.online_course_name)
                .matcherSearchTitle(
                    Color.parseColor("#3E6AF7"),
                    item.title,
                    keyword
                )
        } else {
            holder.setText(R.id.online_course_name, item.title)
        }
    }
}
