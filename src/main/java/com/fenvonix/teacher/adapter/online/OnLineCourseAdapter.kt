/*
 * Binds online course items into list rows: title, short brief, enrolment count, price and a
 * rounded cover. When a search keyword is set, the matching part of the title is highlighted.
 * setKeyword stores the keyword and redraws every row, so each convert call reads the latest
 * keyword.
 */
package com.fenvonix.teacher.adapter.online

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.ext.matcherSearchTitle
import com.drarero.model.OnlineCourseItemBean
import com.cyronia.base.utils.GlideUtil

class OnLineCourseAdapter : BaseQuickAdapter<OnlineCourseItemBean, BaseViewHolder>(R.layout.item_online_course) {
    /**
     * An empty string means no highlighting.
     */
    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: OnlineCourseItemBean) {
        // The divider is hidden only for the first row, so it separates each later row from the
        // one above it.
        holder
            .setGone(R.id.line_view, getItemPosition(item) == 0)
            .setText(R.id.online_course_name, item.title)
            .setText(R.id.online_course_brief, item.briefShort)
            .setText(R.id.online_course_entered, "${item.applyNum}人最近报名")
        // Only the exact string 0.00 shows the free label; a price such as 0 or 0.0 still gets the
        // yen prefix.
        if ("0.00" == item.price) {
            holder.setText(R.id.online_course_price, "免费")
        } else {
            holder.setText(R.id.online_course_price, "¥${item.price}")
        }
        GlideUtil.loadRoundImg(item.cover, holder.getView(R.id.online_course_img), 4)
        // With a keyword, the title set above is replaced here by its highlighted version.
        if (keyword.length > 0) {
            holder.getView<TextView>(R.id.online_course_name)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"), item.title, keyword)
        } else {
            holder.setText(R.id.online_course_name, item.title)
        }
    }
}
