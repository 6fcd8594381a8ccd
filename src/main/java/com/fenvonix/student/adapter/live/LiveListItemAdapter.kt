/*
 * Binds live-list and category-list items into item_live_recommend rows with a cover, title,
 * sign-up count, price and time range, but no replay badge.
 */
package com.fenvonix.student.adapter.live

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.drarero.model.LiveListItemBean
import com.fenvonix.student.util.GlideUtil

/**
 * 直播列表，分类列表
 */
class LiveListItemAdapter : BaseQuickAdapter<LiveListItemBean, BaseViewHolder>(R.layout.item_live_recommend) {

    override fun convert(holder: BaseViewHolder, item: LiveListItemBean) {
        // The holder's layoutPosition decides the divider, so only the row laid out first removes
        // line_view.
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)

        GlideUtil.load(context, item.cover, holder.getView<ImageView>(R.id.live_img), GlideUtil.getOptions())
        holder.setText(R.id.live_name, item.title)
                .setText(R.id.live_subhead, ("${item.applyNum}人最近报名"))
                .setText(R.id.live_price,
                        if ("0.00" == item.price) "免费"
                        else "¥${item.price}"
                )

        // startTime and endTime are multiplied by 1000 for each DateUtils call. The end pattern is
        // picked inline: HH:mm when it shares the start's day, otherwise MM月dd日 HH:mm.
        val startToday: Boolean = DateUtils.isToday(item.startTime * 1000)
        val endToday: Boolean = DateUtils.isToday(item.endTime * 1000)

        if (startToday) {
            // There is no space after 今天 here, which gives 时间:今天14:00 - 16:00.
            holder.setText(R.id.live_time, "时间:今天${DateUtils.timeStampToDate(item.startTime * 1000, "HH:mm")} - ${DateUtils.timeStampToDate(item.endTime * 1000, if (endToday) "HH:mm" else "MM月dd日 HH:mm")}")

        } else {
            val sameDate: Boolean = DateUtils.isSameDate(item.startTime * 1000, item.endTime * 1000)
            holder.setText(R.id.live_time, "时间:${DateUtils.timeStampToDate(item.startTime * 1000, "MM月dd日 HH:mm")} - ${DateUtils.timeStampToDate(item.endTime * 1000, if (sameDate) "HH:mm" else "MM月dd日 HH:mm")}")
        }
    }
}
