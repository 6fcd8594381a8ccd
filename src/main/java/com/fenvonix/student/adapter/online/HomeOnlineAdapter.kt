/*
 * Binds each home-page online course entry into an item_online_home_course row: title, short
 * brief, recent sign-up count, price text and a rounded cover image. The divider is hidden only on
 * the first row, judged by the holder's layout position.
 */
package com.fenvonix.student.adapter.online

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.HomeTrainLiveBean
import com.drarero.base.utils.GlideUtil

class HomeOnlineAdapter :
    BaseQuickAdapter<HomeTrainLiveBean.DataBean.OnlineCourseListBean, BaseViewHolder>(
        R.layout.item_online_home_course
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: HomeTrainLiveBean.DataBean.OnlineCourseListBean
    ) {
        holder.setGone(R.id.line_view, holder.layoutPosition == 0)
        holder.setText(R.id.online_course_name, item.title)
            .setText(R.id.online_course_brief, item.brief_short)
            .setText(R.id.online_course_entered, "${item.apply_num}人最近报名")
        // Only the exact string "0.00" counts as free, so a price of "0" or "0.0" is still shown
        // as ¥0 or ¥0.0.
        if ("0.00" == item.price) {
            holder.setText(R.id.online_course_price, "免费")
        } else {
            holder.setText(R.id.online_course_price, "¥${item.price}")
        }
        GlideUtil.loadRoundImg(item.cover.trim(),
            holder.getView(R.id.online_course_img),
            4
        )
    }
}
