/*
 * Fills each row of a BaseQuickAdapter list from a learning-progress item: the student name
 * followed by the class in parentheses, total and most recent learning time, the current chapter
 * title, and a done/total homework figure with only the done part tinted blue.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.LearnProgressByStudentListItemBean

class LearningProgressByStudentListAdapter :
    BaseQuickAdapter<LearnProgressByStudentListItemBean, BaseViewHolder>(
        R.layout.item_learn_progress_by_student_list,
        null
    ) {

    override fun convert(holder: BaseViewHolder, item: LearnProgressByStudentListItemBean) {
        holder
            .setText(R.id.tvStudentNameWithCode,
                "${item.studentName} (${item.className})"
            )
            .setText(R.id.tvTotalLearningTime,"总学习时间：${item.totalTime}")
            .setText(R.id.tvRecentlyLearningTime,"最近学习时间：${item.lastTime}")
            .setText(R.id.tvCurrentChapter,item.title)
        val spannableString = SpannableString("${item.doneNum}/${item.totalNum}")
        // The span runs from index 0 up to, but not including, the slash. For doneNum 3 and
        // totalNum 10, the text "3/10" tints just "3".
        spannableString.setSpan(ForegroundColorSpan((Color.parseColor("#FF3E6AF7"))),0,spannableString.indexOf("/"),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tvDoHomeworkProgress).text=spannableString
    }
}
