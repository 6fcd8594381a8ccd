/*
 * Shows the detail of one feedback entry: the time added, the user's content and the reply
 * content, plus a status badge. The replay code selects the badge: 0, 1 and 2 each get their own
 * drawable and label on the same reply_status view, which serves as both background and text. A
 * code outside 0 to 2 leaves the badge unchanged.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.FeedbackResultItemBean

class FeedbackResultAdapter : BaseQuickAdapter<FeedbackResultItemBean, BaseViewHolder>(R.layout.item_feedback_result) {

    override fun convert(holder: BaseViewHolder, item: FeedbackResultItemBean) {
        with(holder) {
            // Each setText returns the holder, so the three texts are bound in one chain.
            setText(R.id.add_time, item.addTime)
                    .setText(com.king.zxing.R.id.content, item.content)
                    .setText(R.id.reply_content, item.replayContent)

            when (item.replay) {
                0 -> {
                    holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_waiting)
                    setText(R.id.reply_status, "待处理")
                }
                1 -> {
                    holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_complete)
                    setText(R.id.reply_status, "已处理")
                }
                2 -> {
                    holder.setBackgroundResource(R.id.reply_status, R.drawable.bg_problem_status_processing)
                    setText(R.id.reply_status, "处理中")
                }
            }
        }
    }
}
