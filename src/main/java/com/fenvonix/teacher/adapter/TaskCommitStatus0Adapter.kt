/*
 * Lists students who have not submitted, one line each with the student name and class name
 * separated by spaces.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.TaskCommitStatus0ItemBean

/**
 * @description  未提交
 **/
class TaskCommitStatus0Adapter : BaseQuickAdapter<TaskCommitStatus0ItemBean, BaseViewHolder>(R.layout.item_task_commit_status_0) {
    override fun convert(holder: BaseViewHolder, item: TaskCommitStatus0ItemBean) {
        holder.setText(R.id.tvStudentNameWithClassName, item.studentName + "   " + item.className)
    }
}
