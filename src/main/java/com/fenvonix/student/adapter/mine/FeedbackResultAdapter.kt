/*
 * Binds one feedback entry to each item_feedback_result row. The submission time, the content and
 * the reply text are copied straight across. is_replay then chooses both the status badge
 * background and its label. Nothing is kept between calls.
 */
package com.fenvonix.student.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.mine.FeedbackMoreBean

/**
 * com.fenvonix.student.adapter.mine
 * class:FeedbackResultAdapter
 * 描述:反馈结果列表adapter
 */
class FeedbackResultAdapter : BaseQuickAdapter<FeedbackMoreBean, BaseViewHolder>(R.layout.item_feedback_result, null) {

    override fun convert(holder: BaseViewHolder, item: FeedbackMoreBean) {
        holder.setText(R.id.add_time, item.add_time)
            .setText(R.id.content, item.content)
            .setText(R.id.reply_content, item.replay_content)
        // is_replay values 0, 1 and 2 map to the waiting, done and in-progress badges. Any other
        // value sets neither the background nor the text, so a recycled row keeps the badge it was
        // last given.
        when (item.is_replay) {
            0 -> {
                holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_waiting)
                holder.setText(R.id.reply_status, "待处理")
            }
            1 -> {
                holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_complete)
                holder.setText(R.id.reply_status, "已处理")
            }
            2 -> {
                holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_processing)
                holder.setText(R.id.reply_status, "处理中")
            }
        }
    }
}
