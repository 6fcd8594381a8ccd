/*
 * Binds live-session search results into item_search_live rows: each row gets a cover, title,
 * sign-up count, price, time range and replay badge. The caller sets keyword, and its setter
 * rebinds every row so titles are highlighted against the current query. convert reads only
 * keyword and the item, so rows carry no other state between binds.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.live.LiveMoreBean
import com.fenvonix.student.ext.matcherSearchTitle
import com.fenvonix.student.util.GlideUtil

/**
 * 搜索直播
 */
class SearchLiveAdapter : BaseQuickAdapter<LiveMoreBean.DataBean, BaseViewHolder>(R.layout.item_search_live) {

    /**
     * Empty means there is no search term. Any assignment, even of the same value, triggers a full
     * rebind through notifyDataSetChanged.
     */
    var keyword: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: LiveMoreBean.DataBean) {
        val liveImg: ImageView = holder.getView<ImageView>(R.id.live_img)
        holder.setText(R.id.live_subhead, ("${item.apply_num}人最近报名"))
        GlideUtil.load(context, item.cover, liveImg, GlideUtil.getOptions())
        // With a non-empty keyword the title goes through matcherSearchTitle with colour #3E6AF7;
        // otherwise it is set as plain text.
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.live_name).matcherSearchTitle(Color.parseColor("#3E6AF7"), item.title, keyword)
        } else {
            holder.setText(R.id.live_name, item.title)
        }

        // Only the exact string "0.00" shows 免费, so "0" or "0.0" falls through and shows ¥0 or
        // ¥0.0.
        if (("0.00" == item.price)) {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥${item.price}")
        }

        // Stored times are multiplied by 1000 before every DateUtils call. If both ends are today
        // the text is 今天 HH:mm - HH:mm. If only the start is today, the end adds MM月dd日. Otherwise
        // the start always carries MM月dd日, and the end drops it only when isSameDate holds.
        val startToday: Boolean = DateUtils.isToday(item.start_time * 1000)
        val endToday: Boolean = DateUtils.isToday(item.end_time * 1000)
        if (startToday) {
            if (endToday) {
                holder.setText(R.id.live_time, "时间:今天 ${DateUtils.timeStampToDate(item.start_time * 1000, "HH:mm")} - ${DateUtils.timeStampToDate(item.end_time * 1000, "HH:mm")}")
            } else {
                holder.setText(R.id.live_time, "时间:今天 ${DateUtils.timeStampToDate(item.start_time * 1000, "HH:mm")} - ${DateUtils.timeStampToDate(item.end_time * 1000, "MM月dd日 HH:mm")}")
            }
        } else {
            val sameDate: Boolean = DateUtils.isSameDate(item.start_time * 1000, item.end_time * 1000)
            if (sameDate) {
                holder.setText(R.id.live_time, "时间:${DateUtils.timeStampToDate(item.start_time * 1000, "MM月dd日 HH:mm")} - ${DateUtils.timeStampToDate(item.end_time * 1000, "HH:mm")}")
            } else {
                holder.setText(R.id.live_time, "时间:${DateUtils.timeStampToDate(item.start_time * 1000, "MM月dd日 HH:mm")} - ${DateUtils.timeStampToDate(item.end_time * 1000, "MM月dd日 HH:mm")}")
            }
        }
        // The replay badge needs both a true LiveIsEnd and is_back_see equal to 1. When hidden,
        // setVisible leaves the slot taking space.
        val end = DateUtils.LiveIsEnd(item.end_time * 1000) && item.is_back_see == 1
        holder.setVisible(R.id.live_back_see, end)
    }
}
