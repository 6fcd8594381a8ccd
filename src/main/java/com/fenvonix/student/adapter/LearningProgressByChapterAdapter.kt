/*
 * Shows per-chapter learning progress. Study and homework completion rates appear as percentages
 * with two decimals, and the done count of each "done/total" pair is coloured blue. The two pairs
 * follow the same steps, reusing one pair of local variables.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean

class LearningProgressByChapterAdapter :
    BaseQuickAdapter<LearnProgressByChapterItemBean, BaseViewHolder>(R.layout.item_learn_progress_by_chapter) {


    override fun convert(holder: BaseViewHolder, item: LearnProgressByChapterItemBean) {
        // String.format uses the default locale, so studyRate 45.678 gives "45.68%" and some
        // locales use a comma as the decimal separator.
        holder.setText(R.id.tvChapterName, item.title)
            .setVisible(R.id.tvSectionName, false)
            .setText(R.id.tvChapterCompletionRate, "${String.format("%.2f", item.studyRate)}%")
            .setText(R.id.tvHomeworkCompletionRate, "${String.format("%.2f", item.questionRate)}%")

        // 已完成人数部分高亮
        var string: SpannableString = SpannableString("${item.studyDoneNum}/${item.totalUserNum}")
        var span: ForegroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#FF3E6AF7"))
        // The span covers index 0 up to, but not including, the slash, so in "12/30" only "12" is
        // coloured. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        string.setSpan(span, 0, string.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tvChapterProgress).text = string

        // A new SpannableString and a new span are built for the homework pair instead of changing
        // the study text already set on tvChapterProgress.
        string = SpannableString("${item.questionDoneNum}/${item.totalUserNum}")
        span = ForegroundColorSpan(Color.parseColor("#FF3E6AF7"))
        string.setSpan(span, 0, string.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tvHomeworkProgress).text = string
    }
}
