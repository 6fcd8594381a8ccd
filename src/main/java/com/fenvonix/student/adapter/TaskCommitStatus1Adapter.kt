/*
 * Fills a submitted-task row with the student, submit time, task title and an answer summary, then
 * shows either the review label or the approved icon.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean

class TaskCommitStatus1Adapter :
    BaseQuickAdapter<TaskCommitStatus1ItemBean, BaseViewHolder>(R.layout.item_task_commit_status_1) {
    override fun convert(holder: BaseViewHolder, item: TaskCommitStatus1ItemBean) {
        // The unanswered count is questionNum minus submitNum, e.g. 10 questions with 8 submitted
        // shows 未做2题.
        holder.setText(R.id.tvStudentNameWithClassName, "${item.studentName}   ${item.className}")
            .setText(R.id.tvCommitTime, "提交时间:${item.submitTime}")
            .setText(R.id.tvTaskName,item.title)
            .setText(R.id.tvTaskContent, "答对${item.rightNum}题,答错${item.errorNum}题,未做${item.questionNum-item.submitNum}题")

        // commentLevel 0 shows tvReview and removes ivApproved, and any other value does the
        // reverse. Both are set on every bind.
        when {
            item.commentLevel==0 -> {
                holder.setVisible(R.id.tvReview,true).setGone(R.id.ivApproved,true)
        }
            else->{
                holder.setGone(R.id.tvReview,true).setVisible(R.id.ivApproved,true)
        }
        }
    }
}
