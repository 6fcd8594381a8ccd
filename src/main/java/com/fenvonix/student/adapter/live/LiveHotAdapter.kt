/*
 * Binds hot live sessions into item_live_hot rows with a title, sign-up count, cover, price and
 * replay badge, but no time line.
 */
package com.fenvonix.student.adapter.live

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.cxui.utils.DateUtils
import com.fenvonix.student.R
import com.drarero.model.LiveDetailBean
import com.fenvonix.student.util.GlideUtil

class LiveHotAdapter: BaseQuickAdapter<LiveDetailBean.PressHotLiveBean, BaseViewHolder>(R.layout.item_live_hot) {

    override fun convert(holder: BaseViewHolder, item: LiveDetailBean.PressHotLiveBean) {
        val liveImg: ImageView = holder.getView<ImageView>(R.id.live_img)
        holder.setText(R.id.live_name, item.title)
                .setText(R.id.live_subhead, ("${item.apply_num}人最近报名"))
        GlideUtil.load(context, item.cover, liveImg, GlideUtil.getOptions())

        // The price is compared as a number here, so 0.0 shows 免费 and 12.5 shows ¥12.5.
        if (item.price == 0.0) {
            holder.setText(R.id.live_price, "免费")
        } else {
            holder.setText(R.id.live_price, "¥${item.price}")
        }

        // end_date is converted with timeToStamp instead of being multiplied by 1000. The badge
        // shows only when LiveIsEnd holds and is_back_see is 1.
        val allStatus: Boolean = DateUtils.LiveIsEnd(DateUtils.timeToStamp(item.end_date)) && item.is_back_see == 1
        holder.setVisible(R.id.live_back_see, allStatus)
    }
}
