/*
 * Binds live-home recommendations: title, recent sign-up count, cover, a price label and a replay
 * marker. The marker shows only for sessions that have ended and allow replay.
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
 * 直播首页推荐列表
 */
class LiveHotAdapter :
    BaseQuickAdapter<LiveListItemBean, BaseViewHolder>(R.layout.item_live_hot) {
    override fun convert(holder: BaseViewHolder, item: LiveListItemBean) {
        val imgView = holder.getView<View>(R.id.live_img) as ImageView
        holder.setText(R.id.live_name, item.title)
            .setText(R.id.live_subhead, "${item.applyNum}人最近报名")

        GlideUtil.loadImg(item.cover, imgView)
        // Only the exact strings "0.0" and "0.00" count as free; any other text, such as "0", is
        // shown after a yuan sign.
        if (item.price == "0.0" || item.price == "0.00") {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥" + item.price)
        }
        // endDate is parsed to a timestamp and compared with now. The replay marker needs both an
        // end in the past and backSee equal to 1.
        val endTimeStamp = DateUtils.dateStringToTimestamp(item.endDate)
        val isPast = DateUtils.timeIsPast(endTimeStamp)
        val isBackSee = isPast && item.backSee == 1
        //是否显示回看标记
        holder.setVisible(R.id.live_back_see, isBackSee)
    }
}
