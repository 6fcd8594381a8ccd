/*
 * Binds a teacher's task card: the deadline, the task and paper titles, two label/value lines, a
 * submitted-over-total count and a progress bar of the submission rate.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.cyronia.base.utils.SpanUtil

class TeacherTaskItemAdapter :BaseQuickAdapter<TaskBaseInfoBean,BaseViewHolder>(R.layout.item_course_center_teacher_task_item) {
    override fun convert(holder: BaseViewHolder, item: TaskBaseInfoBean) {
        holder.setText(R.id.taskEndTime,"任务截止时间:${item.deadline}")
            .setText(R.id.tvTaskName,item.title)
            .setText(R.id.tvTaskName,item.title)
            .setText(R.id.tvHomeworkName,item.paperInfo.title)
            .setText(R.id.tvHomeworkRemarks,item.paperInfo.remark)

        // Each SpanUtil chain keeps the labels in the default colour and draws only the values in
        // the given colour, then shows the result in one TextView.
        SpanUtil.create().addSection("类型:").addForeColorSection(item.type,Color.parseColor("#FF414141"))
            .addSection("    |    ")
            .addSection("课程:").addForeColorSection(item.courseName,Color.parseColor("#FF414141"))
            .showIn(holder.getView<TextView>(R.id.tvTaskTypeWithCourseName))

        SpanUtil.create().addSection("发布时间:").addForeColorSection(item.releaseTime,Color.parseColor("#FF414141"))
            .addSection("    |    ")
            .addSection("发布人数:").addForeColorSection(item.totalNum.toString(),Color.parseColor("#FF414141"))
            .showIn(holder.getView<TextView>(R.id.tvReleaseTimeWithReleaseCount))

        // Shows submitNum coloured, followed by "/totalNum", e.g. 7 of 9 gives 已提交 ：7/9.
        SpanUtil.create().addSection("已提交 ：").addForeColorSection(item.submitNum.toString(),Color.parseColor("#FF3E6AF7"))
            .addSection("/${item.totalNum}")
            .showIn(holder.getView<TextView>(R.id.tvSubmitCount))

        val progressBar2 = holder.getView<ProgressBar>(R.id.progressBar2)
        // percentage of submitted answers; multiply before dividing to avoid integer truncation
        val percent = if (item.totalNum == 0) 0 else item.submitNum * 100 / item.totalNum
        // setProgress(int, boolean) exists only from API 24, so older devices set the progress
        // without animation. With 7 of 9 submitted, both paths get 700 / 9 = 77, and a totalNum of
        // 0 gives 0 instead of a division error.
        if (Build.VERSION.SDK_INT>=24){
            progressBar2.setProgress(percent,true)
        }else{
            progressBar2.progress=percent
        }
    }
}
