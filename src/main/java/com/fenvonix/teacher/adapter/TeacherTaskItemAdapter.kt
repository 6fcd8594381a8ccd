/*
 * Binds a teacher's assigned-task card from TaskBaseInfoBean: the deadline, the task and paper
 * titles, the paper remark, and three SpanUtil lines for type and course, release time and
 * recipient count, and submissions. Submission progress is computed once from submitNum and
 * totalNum. That one value drives both the progress bar and the percentage label, so the two show
 * the same number.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.getColor_main_color_blue
import com.drarero.base.ext.getCurrentProgress
import com.drarero.base.utils.SpanUtil
import com.fenvonix.student.data.bean.TaskBaseInfoBean

/**
 * 首页教师布置作业item
 */
class TeacherTaskItemAdapter :
    BaseQuickAdapter<TaskBaseInfoBean, BaseViewHolder>(R.layout.item_course_center_teacher_task_item) {
    override fun convert(holder: BaseViewHolder, item: TaskBaseInfoBean) {
        holder.setText(
            R.id.taskEndTime, "任务截止时间:${item.deadline}"
        ).setText(com.drarero.feature.epub.R.id.tvTaskName, item.title
        ).setText(com.drarero.feature.epub.R.id.tvTaskName, item.title)
            .setText(R.id.tvHomeworkName, item.paperInfo.title)
            .setText(R.id.tvHomeworkRemarks, item.paperInfo.remark)
        // Each SpanUtil chain leaves labels in the default colour and colours only the values,
        // then writes the combined text into its target view with showIn.
        SpanUtil.create().addSection("类型:")
            .addForeColorSection(item.type, Color.parseColor("#FF414141"))
            .addSection("    |    ").addSection("课程:")
            .addForeColorSection(item.courseName, Color.parseColor("#FF414141"))
            .showIn(holder.getView(R.id.tvTaskTypeWithCourseName))
        SpanUtil.create().addSection("发布时间:")
            .addForeColorSection(item.releaseTime, Color.parseColor("#FF414141"))
            .addSection("    |    ").addSection("发布人数:")
            .addForeColorSection(item.totalNum.toString(), Color.parseColor("#FF414141"))
            .showIn(holder.getView(R.id.tvReleaseTimeWithReleaseCount))
        // For example, submitNum 12 and totalNum 40 read as 已提交 ：12/40, with only the 12 in main
        // blue.
        SpanUtil.create().addSection("已提交 ：")
            .addForeColorSection(item.submitNum.toString(), getColor_main_color_blue())
            .addSection("/${item.totalNum}")
            .showIn(holder.getView(R.id.tvSubmitCount))
        val currentProgress = getCurrentProgress(item.submitNum, item.totalNum)
        holder.getView<ProgressBar>(R.id.progressBar2).progress = currentProgress
        holder.setText(
            com.drarero.feature.epub.R.id.tvProgress,
            "$currentProgress%"
        )

    }
}
