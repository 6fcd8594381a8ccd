/*
 * Lists submitted feedback entries with their processing state and an unread marker. convert shows
 * the content, then maps the replay codes 0, 1 and 2 to a background drawable and a status label
 * each. A code outside those three leaves the status views as they were.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.UserFeedbackItemBean

class FeedbackIndexAdapter : BaseQuickAdapter<UserFeedbackItemBean, BaseViewHolder>(R.layout.item_index_feedback) {

    override fun convert(holder: BaseViewHolder, item: UserFeedbackItemBean) {
        with(holder) {
            setText(androidx.media.R.id.title, item.content)
            when (item.replay) {
                0 -> {
                    holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_waiting)
                    setText(R.id.status, "待处理")
                }
                1 -> {
                    holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_complete)
                    setText(R.id.status, "已处理")
                }
                2 -> {
                    holder.setBackgroundResource(R.id.status_layout, R.drawable.bg_problem_status_processing)
                    setText(R.id.status, "处理中")
                }
            }
            // The marker shows only for an entry that is both unread (read 0) and in state 1; for
            // example, read 0 with replay 2 keeps it hidden.
            setVisible(R.id.flag_img, item.read == 0 && item.replay == 1)
        }
    }
}
