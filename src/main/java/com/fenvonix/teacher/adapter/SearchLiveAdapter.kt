/*
 * Binds live-session search results: cover image, sign-up count, the title highlighted by the
 * stored keyword, a price label, a time range whose format depends on the start and end days, and
 * a replay marker. Each timestamp is multiplied by 1000 before every DateUtils call.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setHighlightText
import com.drarero.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.LiveListItemBean

class SearchLiveAdapter : BaseQuickAdapter<LiveListItemBean,
        BaseViewHolder>(R.layout.item_search_live) {
    /**
     * Empty until setKeyword is called, which rebinds every row; while empty, the title is plain
     * text.
     */
    private var keyword = ""
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LiveListItemBean) {
        val live_img = holder.getView<ImageView>(R.id.live_img)
        holder.setText(R.id.live_subhead, item.applyNum.toString() + "人最近报名")
        GlideUtil.loadImg(item.cover, live_img)
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.live_name).setHighlightText(item.title, keyword, Color.parseColor("#3E6AF7"))
        } else {
            holder.setText(R.id.live_name, item.title)
        }
        // Only the exact text 0.00 gets the free label; any other price text, including 0, is
        // shown with a ¥ prefix.
        if ("0.00" == item.price) {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥" + item.price)
        }
        val isTodayStart = DateUtils.isToday(item.startTime * 1000)
        val isTodayEnd = DateUtils.isToday(item.endTime * 1000)
        // There are four formats. Both ends today gives today 09:00 - 10:00, and a start today
        // with a later end adds month and day to the end. A start on another day with the end on
        // the same day gives 03月05日 09:00 - 10:00; otherwise both ends carry month and day.
        if (isTodayStart) {
            if (isTodayEnd) {
                holder.setText(R.id.live_time, "时间:今天 " + DateUtils.timeStampToDate(item.startTime * 1000,
                        "HH:mm") + " - " + DateUtils.timeStampToDate(item.endTime * 1000,
                        "HH:mm"))
            } else {
                holder.setText(R.id.live_time, "时间:今天 " + DateUtils.timeStampToDate(item.startTime * 1000,
                        "HH:mm") + " - " + DateUtils.timeStampToDate(item.endTime * 1000,
                        "MM月dd日 HH:mm"))
            }
        } else {
            if (DateUtils.isSameDay(item.startTime * 1000, item.endTime * 1000)) {
                holder.setText(R.id.live_time, "时间:" + DateUtils.timeStampToDate(item.startTime * 1000,
                        "MM月dd日 HH:mm") + " - " + DateUtils.timeStampToDate(item.endTime * 1000,
                        "HH:mm"))
            } else {
                holder.setText(R.id.live_time, "时间:" + DateUtils.timeStampToDate(item.startTime * 1000,
                        "MM月dd日 HH:mm") + " - " + DateUtils.timeStampToDate(item.endTime * 1000,
                        "MM月dd日 HH:mm"))
            }
        }
        // The replay marker is visible only after the end time has passed and backSee equals 1.
        holder.setVisible(R.id.live_back_see, DateUtils.timeIsPast(item.endTime * 1000) && item.backSee == 1)

    }
}
