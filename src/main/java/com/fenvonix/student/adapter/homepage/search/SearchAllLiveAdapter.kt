/*
 * Binds live-course entries of the combined search into item_search_live rows: enrolment count,
 * title, cover, price, a time range and a replay marker. Timestamps arrive in seconds and are
 * multiplied by 1000 before each DateUtils call. The time text takes one of four formats, chosen
 * by whether the start is today, whether the end is today, and whether start and end fall on the
 * same date. setKeyword stores the keyword used for the title and rebinds every row.
 */
package com.fenvonix.student.adapter.homepage.search

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeAllSearch
import com.fenvonix.student.ext.matcherSearchTitle
import com.drarero.base.utils.GlideUtil

class SearchAllLiveAdapter :
    BaseQuickAdapter<HomeAllSearch.LiveModelBean.ListBeanXXX, BaseViewHolder>(R.layout.item_search_live) {

    private var keyword = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HomeAllSearch.LiveModelBean.ListBeanXXX) {
        val img = holder.getView<ImageView>(R.id.live_img)
        holder.setText(
            R.id.live_subhead,
            "${item.apply_num}人最近报名"
        )
        //高亮显示
        if (keyword.isNotEmpty()) {
            holder.getView<TextView>(R.id.live_name)
                .matcherSearchTitle(
                    Color.parseColor("#3E6AF7"),
                    item.title,
                    keyword
                )
        } else {
            holder.setText(R.id.live_name, item.title)
        }
        GlideUtil.loadImg(item.cover, img)
        // Only the exact string "0.00" counts as free; "0" or "0.0" would be shown as "¥0" or
        // "¥0.0".
        if ("0.00" == item.price) {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥${item.price}")
        }

        // Both flags compare against the current day, not against each other.
        val startDay = DateUtils.isToday(item.start_time.times(1000L))
        val outDay = DateUtils.isToday(item.end_time.times(1000L))
        if (startDay) {
            // Start and end both today: a 19:00 to 21:00 session reads "时间:今天 19:00 - 21:00".
            if (outDay) {
                holder.setText(
                    R.id.live_time,
                    "时间:今天 ${
                        DateUtils.timeStampToDate(
                            item.start_time.times(1000L),
                            "HH:mm"
                        )
                    } - ${
                        DateUtils.timeStampToDate(
                            item.end_time.times(1000L),
                            "HH:mm"
                        )
                    }"
                )
            } else {
                // Start today but end on another day: the end adds month and day in front of its
                // HH:mm.
                holder.setText(
                    R.id.live_time,
                    "时间:今天 ${
                        DateUtils.timeStampToDate(
                            item.start_time.times(1000L),
                            "HH:mm"
                        )
                    } - ${
                        DateUtils.timeStampToDate(
                            item.end_time.times(1000L),
                            "MM月dd日 HH:mm"
                        )
                    }"
                )
            }
        } else {
            // Start not today: if start and end share a date, the end shows only HH:mm; otherwise
            // both show month, day and time. This branch is also taken when only the end is today.
            if (DateUtils.isSameDate(item.start_time.times(1000L), item.end_time.times(1000L))) {
                holder.setText(
                    R.id.live_time,
                    "时间:${
                        DateUtils.timeStampToDate(
                            item.start_time.times(1000L),
                            "MM月dd日 HH:mm"
                        )
                    } - ${
                        DateUtils.timeStampToDate(
                            item.end_time.times(1000L),
                            "HH:mm"
                        )
                    }"
                )
            } else {
                holder.setText(
                    R.id.live_time,
                    "时间:${
                        DateUtils.timeStampToDate(
                            item.start_time.times(1000L),
                            "MM月dd日 HH:mm"
                        )
                    } - ${
                        DateUtils.timeStampToDate(
                            item.end_time.times(1000L),
                            "MM月dd日 HH:mm"
                        )
                    }"
                )
            }
        }
        // setVisible gives VISIBLE or INVISIBLE. The marker shows only when LiveIsEnd returns true
        // for the end time in milliseconds and is_back_see is exactly 1.
        holder.setVisible(
            R.id.live_back_see,
            DateUtils.LiveIsEnd(item.end_time.times(1000L)) && item.is_back_see == 1
        )
    }
}
