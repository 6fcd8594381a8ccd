/*
 * Binds each course row in the right-hand list. Text fields are filled first, then the status
 * label is colored from checkStatus, and then the action buttons are shown or hidden. That last
 * step uses checkStatus and, when checkStatus is 2, viewStatus as well. btn_layout wraps all four
 * buttons, so hiding it hides them all, whatever the inner buttons were last set to.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TeacherSelectBookItemBean

class SelectBookRightAdapter :
    BaseQuickAdapter<TeacherSelectBookItemBean, BaseViewHolder>(R.layout.item_select_book_right) {


    override fun convert(holder: BaseViewHolder, item: TeacherSelectBookItemBean) {
        holder.setText(R.id.course_name, item.courseName)
            .setText(R.id.course_status_name, item.viewStatusName)
            .setText(R.id.course_code, item.courseCode)
            .setText(R.id.course_faculty, item.facultyName)
            .setText(R.id.course_teacher, item.teacherName)
            .setText(R.id.course_book_sum, item.selectSum.toString())


        // 1 待提交 2 未通过 3已待审 4 已提交 5已凭证 6已通过 7无需购买 8已导入
        if (item.checkStatus == 4) {
            // 已提交 未购
            holder.setTextColor(
                R.id.course_status_name,
                ContextCompat.getColor(context, R.color.tag_status_red)
            )
        } else {
            // Every other checkStatus gets the main theme color, and it is set explicitly because
            // a recycled holder may still carry the red from an earlier row.
            holder.setTextColor(
                R.id.course_status_name,
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )

        }
        // The four buttons are looked up once per bind. Every branch that shows btn_layout then
        // sets all four, so no button survives from a row with a different status.
        val btnLayout = holder.getView<LinearLayout>(R.id.btn_layout)
        val applyBtn = holder.getView<TextView>(R.id.apply_select_btn)
        val noBuyBtn = holder.getView<TextView>(R.id.no_buy_btn)
        val reSelectBtn = holder.getView<TextView>(R.id.re_select_btn)
        val delBtn = holder.getView<TextView>(R.id.del_btn)

        when (item.checkStatus) {
            2 -> {
                // 未通过 删除 重新选符合条件
                // 1申请取消订 2已下单 3无需订购 5复考重选 4已发货 6暂存 12允许重新提交 13完成补订
                when (item.viewStatus) {
                    // viewStatus 1 offers the not-buy and delete buttons together.
                    1 -> {
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.VISIBLE
                        delBtn.visibility = View.VISIBLE
                        applyBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    // These four viewStatus values all end up with only the apply button.
                    3, 4, 12, 13 -> {
                        // 申请取消订 但是状态没变
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.GONE
                        applyBtn.visibility = View.VISIBLE
                        reSelectBtn.visibility = View.GONE
                    }
                    // viewStatus 2 leaves only the delete button.
                    2 -> {
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.VISIBLE
                        applyBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    else -> {
                        // 5复考重选 6暂存
                        btnLayout.visibility = View.GONE
                    }
                }
            }
            // checkStatus 6 shows no actions.
            6 -> {
                btnLayout.visibility = View.GONE
            }
            5 -> {
                // 已提交没有 申请取消订
                btnLayout.visibility = View.GONE
            }
            // checkStatus 4, the same code that turns the label red above, shows only the not-buy
            // button.
            4 -> {
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.VISIBLE
                delBtn.visibility = View.GONE
                applyBtn.visibility = View.GONE
                reSelectBtn.visibility = View.GONE
            }
            3 -> {
                // 已待审 申请取消订
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.GONE
                delBtn.visibility = View.GONE
                applyBtn.visibility = View.VISIBLE
                reSelectBtn.visibility = View.GONE
            }
            else -> {
                btnLayout.visibility = View.GONE
            }
        }

    }


}
