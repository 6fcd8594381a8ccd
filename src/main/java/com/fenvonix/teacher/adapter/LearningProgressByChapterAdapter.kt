/*
 * Renders class progress per chapter. Each row shows the chapter title and the study and homework
 * completion rates to two decimals. It also shows two "done/total" counts whose done part is
 * tinted color_main_color_blue. The section-name view in the row layout is always hidden here.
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
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import java.util.Locale

/**
 * 班级学习进度（根据章）列表适配器
 */
class LearningProgressByChapterAdapter :
    BaseQuickAdapter<LearnProgressByChapterItemBean, BaseViewHolder>(R.layout.item_learn_progress_by_chapter) {

    override fun convert(holder: BaseViewHolder, item: LearnProgressByChapterItemBean) {
        // Formatting with Locale.CHINA keeps a dot as the decimal separator, so a studyRate of
        // 66.666 shows as "66.67%".
        holder.setText(R.id.tvChapterName, item.title)
            .setVisible(R.id.tvSectionName, false)
            .setText(
                R.id.tvChapterCompletionRate, String.format(
                    Locale.CHINA,
                    "%.2f",
                    item.studyRate
                ) + "%"
            )
            .setText(
                R.id.tvHomeworkCompletionRate, String.format(
                    Locale.CHINA,
                    "%.2f",
                    item.questionRate
                ) + "%"
            )

        //章完成进度
        val chapterStr = "${item.studyDoneNum}/${item.totalUserNum}"
        val chapterSpanStr = SpannableString(chapterStr)
        val chapterSpan = ForegroundColorSpan(color_main_color_blue)
        // The span runs from 0 up to, but not including, the slash, so only the done count is
        // coloured: "12/30" tints "12". The slash is always present because the string is built
        // around it.
        chapterSpanStr.setSpan(chapterSpan,0,chapterStr.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tvChapterProgress).text = chapterSpanStr

        //作业完成进度
        val homeworkStr = "${item.questionDoneNum}/${item.totalUserNum}"
        val homeworkSpanStr = SpannableString(homeworkStr)
        val homeworkSpan = ForegroundColorSpan(color_main_color_blue)
        // Same tinting as the chapter count, applied to the homework done count against the same
        // totalUserNum.
        homeworkSpanStr.setSpan(homeworkSpan,0,homeworkStr.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tvHomeworkProgress).text = homeworkSpanStr
    }

}
