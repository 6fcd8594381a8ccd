/*
 * Renders the feedback summary list. Each row shows the feedback content, a status badge chosen
 * from is_replay, and a flag image. The badge mapping matches the feedback result list, but here
 * the background goes on status_layout and the text on status.
 */
package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.FeedbackIndexBean

class IndexFeedbackAdapter : BaseQuickAdapter<FeedbackIndexBean.FeedbackListBean, BaseViewHolder>(R.layout.item_index_feedback, null) {

    override fun convert(holder: BaseViewHolder, item: FeedbackIndexBean.FeedbackListBean) {
        holder.setText(R.id.title, item.content)
        // Values outside 0, 1 and 2 set neither background nor text, so a recycled row keeps its
        // previous badge.
        when (item.is_replay) {
            0 -> {
                holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_waiting)
                holder.setText(R.id.status, "待处理")
            }
            1 -> {
                holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_complete)
                holder.setText(R.id.status, "已处理")
            }
            2 -> {
                holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_processing)
                holder.setText(R.id.status, "处理中")
            }
        }
        //是否显示标记图片
        holder.setVisible(R.id.flag_img, item.is_read == 0 && item.is_replay == 1)
    }

}
