/*
 * Binds the live list from the home training data into item_live_more rows. It uses the same
 * price, time-range and replay-badge rules as the search adapter. The differences are a rounded
 * cover and a divider that is removed for the first entry. convert depends only on the item and on
 * where getItemPosition places it.
 */
package com.fenvonix.student.adapter.live

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.drarero.base.utils.GlideUtil

class LiveIndexAdapter : BaseQuickAdapter<HomeTrainLiveBean.DataBean.LiveListBean, BaseViewHolder>(R.layout.item_live_more) {

    override fun convert(holder: BaseViewHolder, item: HomeTrainLiveBean.DataBean.LiveListBean) {
        // Position 0 removes line_view with setGone, and every later row keeps it.
        holder.setGone(R.id.line_view, getItemPosition(item) == 0)
        holder.setText(R.id.live_name, item.title)
                .setText(R.id.live_subhead, ("${item.apply_num}人最近报名"))
        // The cover string is trimmed of leading and trailing characters at or below a space
        // before loadRoundImg, which is passed 4 as its rounding argument.
        GlideUtil.loadRoundImg(item.cover.trim { it <= ' ' }, holder.getView<ImageView>(R.id.live_img), 4)

        // A price of exactly "0.00" shows 免费; any other string is prefixed with ¥.
        if (("0.00" == item.price)) {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥${item.price}")
        }

        // Example: a start and end both today give 时间:今天 14:00 - 16:00. If only the start is
        // today, the end part also gets MM月dd日.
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
        // The badge shows only after LiveIsEnd reports the end time passed and is_back_see is 1.
        val allStatus: Boolean = DateUtils.LiveIsEnd(item.end_time * 1000) && item.is_back_see == 1
        holder.setVisible(R.id.live_back_see, allStatus)
    }
}
