/*
 * Binds online course entries into item_online_course rows, showing title, brief, sign-up count,
 * price and a rounded cover. A keyword held by the adapter drives highlighting: setKeyword stores
 * it and rebinds every row, and convert then colours the matches in the title instead of leaving
 * it as plain text. An empty keyword brings back plain titles.
 */
package com.fenvonix.student.adapter.online

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.online.OnlineBean
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.GlideUtil

class OnLineCourseAdapter : BaseQuickAdapter<OnlineBean.DataBean, BaseViewHolder>(R.layout.item_online_course) {
    /**
     * Empty means no highlighting. The value stays across data refreshes until setKeyword is
     * called again.
     */
    private var keyword = ""
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        // Rebinds all rows so that already visible titles pick up the new highlight at once.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: OnlineBean.DataBean) {
        // The row's position comes from looking the item up in the data list, not from the holder,
        // and the divider is hidden only when that lookup gives 0.
        holder.setGone(R.id.line_view, getItemPosition(item) == 0)
        holder.setText(R.id.online_course_name, item.title)
            .setText(R.id.online_course_brief, item.brief_short)
            .setText(R.id.online_course_entered, "${item.apply_num}人最近报名")
        if ("0.00" == item.price) {
            holder.setText(R.id.online_course_price, "免费")
        } else {
            holder.setText(R.id.online_course_price, "¥${item.price}")
        }
        GlideUtil.loadCourseRoundImg(
            context,
            item.cover.trim(),
            holder.getView(R.id.online_course_img),
            4
        )
        // Highlight the search keyword in the title when searching
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.online_course_name)
                .matcherSearchTitle(Color.parseColor("#3E6AF7"), item.title, keyword)
        } else {
            // Without a keyword the title is left as plain, unstyled text.
            holder.setText(R.id.online_course_name, item.title)
        }
    }
}
