/*
 * Renders one row per student for class progress. It shows name with class, total and latest study
 * time, current chapter title and note count. It also shows a homework "done/total" count whose
 * done part is tinted color_main_color_blue.
 */
package com.fenvonix.teacher.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_main_color_blue
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean

/**
 * 班级学习进度（根据学生列表）列表适配器
 */
class LearningProgressByStudentListAdapter :
    BaseQuickAdapter<LearnProgressByStudentListItemBean, BaseViewHolder>(R.layout.item_learn_progress_by_student_list) {

    override fun convert(holder: BaseViewHolder, item: LearnProgressByStudentListItemBean) {
        //姓名（班级名称）
        holder.setText(
            R.id.tvStudentNameWithCode,
            "${item.studentName} (${item.className})"
        )
            //总学习时间
            .setText(R.id.tvTotalLearningTime, "总学习时间：${item.totalTime}")
            //最近学习时间
            .setText(R.id.tvRecentlyLearningTime, "最近学习时间：${item.lastTime}")
            //当前章
            .setText(R.id.tvCurrentChapter, item.title)
            //笔记数量
            .setText(R.id.tvStudentNoteCount, item.noteCount.toString())

        //作业完成进度
        val homeworkStr = "${item.doneNum}/${item.totalNum}"
        val homeworkSpanStr = SpannableString(homeworkStr)
        val homeworkSpan = ForegroundColorSpan(color_main_color_blue)
        // The end index is the slash and is exclusive, so with doneNum 4 and totalNum 10 the text
        // "4/10" has only "4" coloured. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge uncoloured.
        homeworkSpanStr.setSpan(
            homeworkSpan,
            0,
            homeworkStr.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A new SpannableString is built on every bind, so a recycled row shows only the current
        // student's colouring.
        holder.getView<TextView>(R.id.tvDoHomeworkProgress).text = homeworkSpanStr
    }

}
