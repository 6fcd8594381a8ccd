/*
 * Lists submitted students with their submit time, the task title and counts of right, wrong and
 * undone questions. The score is shown only when it is positive.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean

/**
 * @description 已提交
 **/
class TaskCommitStatus1Adapter : BaseQuickAdapter<TaskCommitStatus1ItemBean, BaseViewHolder>(R.layout.item_task_commit_status_1) {
    override fun convert(holder: BaseViewHolder, item: TaskCommitStatus1ItemBean) {
        holder.setText(R.id.tvStudentNameWithClassName, item.studentName + "   " + item.className)
            .setText(R.id.tvCommitTime, "提交时间:" + item.submitTime)
            .setText(R.id.tvTaskName, item.title)
            .setText(R.id.tvTaskContent, "答对" + item.rightNum + "题,答错" + item.errorNum + "题,未做" + (item.questionNum - item.submitNum) + "题")
        // A score of 0 or below hides the view with setGone, so it takes no space.
        if (item.score > 0) {
            holder.setVisible(R.id.tvScore, true)
                .setText(R.id.tvScore, item.score.toString())
        } else {
            holder.setGone(R.id.tvScore, true)
        }
    }
}
