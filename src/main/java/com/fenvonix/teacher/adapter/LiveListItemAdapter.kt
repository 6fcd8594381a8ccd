/*
 * Binds recommended-course rows. It hides the divider on the first row, loads the cover, and shows
 * title, sign-ups and price. It then builds a time range whose date parts depend on whether the
 * start is today and whether start and end fall on the same day.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.LiveListItemBean

/**
 * 首页推荐课程列表适配器
 */
class LiveListItemAdapter :
    BaseQuickAdapter<LiveListItemBean, BaseViewHolder>(R.layout.item_live_recommend) {
    override fun convert(holder: BaseViewHolder, item: LiveListItemBean) {
        val pos = holder.layoutPosition
        holder.setGone(R.id.line_view, pos == 0)

        val imgView = holder.getView<View>(R.id.live_img) as ImageView
        GlideUtil.loadImg(item.cover, imgView)

        holder.setText(R.id.live_name, item.title)
            .setText(R.id.live_subhead, "${item.applyNum}人最近报名")
            .setText(R.id.live_price, if ("0.00" == item.price) "免费" else "¥" + item.price)
        // Every DateUtils call gets the times multiplied by 1000, so startTime and endTime are
        // read as seconds.
        if (DateUtils.isToday(item.startTime * 1000)) {
            // A start today prints as "今天" plus HH:mm. The end gets month and day added only when
            // it falls on a later day than today.
            val endToday = DateUtils.isToday(item.endTime * 1000)
            holder.setText(
                R.id.live_time, "时间:今天" + DateUtils.timeStampToDate(
                    item.startTime * 1000, "HH:mm"
                ) + " - " + DateUtils.timeStampToDate(
                    item.endTime * 1000,
                    if (endToday) "HH:mm" else "MM月dd日 HH:mm"
                )
            )
        } else {
            // A start on any other day always carries month and day. The end drops them only when
            // it shares a day with the start.
            val sameDay =
                DateUtils.isSameDay(
                    item.startTime * 1000, item.endTime * 1000
                )
            holder.setText(
                R.id.live_time, "时间:" + DateUtils.timeStampToDate(
                    item.startTime * 1000, "MM月dd日 HH:mm"
                ) + " - " + DateUtils.timeStampToDate(
                    item.endTime * 1000,
                    if (sameDay) "HH:mm" else "MM月dd日 HH:mm"
                )
            )
        }
    }
}
