/*
 * Binds one student row in the student list. A row with no evaluateData shows its 1-based position
 * in the list, on a circle background in black text at about 65% alpha, and hides the evaluated
 * tag. An evaluated row shows its mark on a blue dot background in white text and shows the tag.
 * The name is set in both cases.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CourseRandomStudentItemBean

/**
 *《学生列表适配器》
 */
class StudentJoinInteractionAdapter : BaseQuickAdapter<CourseRandomStudentItemBean, BaseViewHolder>(R.layout.item_student_list_2) {
    override fun convert(holder: BaseViewHolder, item: CourseRandomStudentItemBean) {

        val tvStudentNum = holder.getView<TextView>(R.id.tvStudentNum)
        if (item.evaluateData == null) {
            // The index comes from getItemPosition, so the third item shows "3". Both branches set
            // the text, background, colour and tag, so a recycled row keeps nothing from its
            // previous item.
            tvStudentNum.text = (getItemPosition(item) + 1).toString()
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_circle_raise_hand_0)
            tvStudentNum.background = drawable
            tvStudentNum.setTextColor(Color.parseColor("#A6000000"))
            holder.setGone(R.id.tvHasEvaluateTag, true)
        } else {
            holder.setVisible(R.id.tvHasEvaluateTag, true)
            tvStudentNum.text = item.evaluateData?.mark.toString()
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_dot_blue)
            tvStudentNum.background = drawable
            tvStudentNum.setTextColor(Color.parseColor("#FFFFFFFF"))
        }
        holder.setText(R.id.tvStudentName, item.studentName)
    }
}
