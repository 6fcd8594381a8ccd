/*
 * Binds a student row with its name, a 1-based number badge and an evaluated tag, all styled by
 * menuStatus.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CourseRandomStudentItemBean

class RushJoinStudentAdapter: BaseQuickAdapter<CourseRandomStudentItemBean, BaseViewHolder>(R.layout.item_student_list_2){
    override fun convert(holder: BaseViewHolder, item: CourseRandomStudentItemBean) {
        val tvStudentNum = holder.getView<TextView>(R.id.tvStudentNum)
        holder.setText(R.id.tvStudentName, item.studentName)
        // A menuStatus of -1 or 0 gives the neutral badge and a hidden tag. Any other value gives
        // the blue badge with white text, and the tag is hidden only at 1, so a status of 2 shows
        // it.
        when(item.menuStatus)
        {
            -1, 0 -> {
                // The number is the item's index in the adapter data plus one.
                tvStudentNum.text = "${getItemPosition(item) + 1}"
                tvStudentNum.background = ContextCompat.getDrawable(context, R.drawable.bg_circle_raise_hand_0)
                tvStudentNum.setTextColor(Color.parseColor("#A6000000"))
                holder.setGone(R.id.tvHasEvaluateTag, true)
            }
            else -> {
                tvStudentNum.text = "${getItemPosition(item) + 1}"
                tvStudentNum.background = ContextCompat.getDrawable(context, R.drawable.bg_dot_blue)
                tvStudentNum.setTextColor(Color.parseColor("#FFFFFFFF"))
                if (item.menuStatus == 1)
                    holder.setGone(R.id.tvHasEvaluateTag, true)
                else
                    holder.setVisible(R.id.tvHasEvaluateTag, true)
            }
        }


    }
}
