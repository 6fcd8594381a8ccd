/*
 * Renders course rows for textbook selection: name, status text, code, faculty, teacher and
 * selection count, followed by an action button bar. checkStatus picks the color of the status
 * text. It also picks which of the four buttons (apply, no-buy, reselect, delete) the bar shows,
 * with viewStatus refining the choice for drafts. Every branch that sets the reselect button hides
 * it.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TeacherSelectBookItemBean

/**
 * 选书右侧
 */
class SelectBookRightAdapter :
    BaseQuickAdapter<TeacherSelectBookItemBean, BaseViewHolder>(
        R.layout.item_select_book_right,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: TeacherSelectBookItemBean) {
        holder.setText(R.id.course_name, item.courseName)
            .setText(R.id.course_status_name, item.viewStatusName)
            .setText(R.id.course_code, item.courseCode)
            .setText(R.id.course_faculty, item.facultyName)
            .setText(R.id.course_teacher, item.teacherName)
            .setText(R.id.course_book_sum, item.selectSum.toString())
        // checkStatus 4 (marked 审核未通过 below) shows the status text in the red tag color. Every
        // other value uses the main theme color.
        when(item.checkStatus) {
            4 ->  holder.setTextColor(R.id.course_status_name, ContextCompat.getColor(context, R.color.tag_status_red))
            else -> holder.setTextColor(R.id.course_status_name, ContextCompat.getColor(context, R.color.app_color_main_theme))
        }

        val btnLayout = holder.getView<LinearLayout>(R.id.btn_layout)
        val applySelectBtn = holder.getView<TextView>(R.id.apply_select_btn)
        val noBuyBtn = holder.getView<TextView>(R.id.no_buy_btn)
        val reSelectBtn = holder.getView<TextView>(R.id.re_select_btn)
        val delBtn = holder.getView<TextView>(R.id.del_btn)

        // Each branch that shows the bar sets all four buttons explicitly, because holders are
        // recycled. Branches that hide btnLayout leave the child buttons unchanged, since they
        // cannot be seen.
        when (item.checkStatus) {
            //草稿
            2 -> {
                // For drafts, viewStatus 1 shows no-buy and delete, 2 shows delete only, and 3, 4,
                // 12 and 13 show apply only. Any other value hides the whole bar.
                when (item.viewStatus) {
                    1 -> {
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.VISIBLE
                        delBtn.visibility = View.VISIBLE
                        applySelectBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    2 -> {
                        //未选用
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.VISIBLE
                        applySelectBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    3, 4, 12, 13 -> {
                        //可申请选用，不选用，可审核选用，不选用
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.GONE
                        applySelectBtn.visibility = View.VISIBLE
                        reSelectBtn.visibility = View.GONE
                    }
                    else -> {
                        btnLayout.visibility = View.GONE
                    }
                }
            }
            //审核通过
            3 -> {
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.GONE
                delBtn.visibility = View.GONE
                applySelectBtn.visibility = View.VISIBLE
                reSelectBtn.visibility = View.GONE
            }
            //审核未通过
            4 -> {
                // A rejected row offers only the no-buy button.
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.VISIBLE
                delBtn.visibility = View.GONE
                applySelectBtn.visibility = View.GONE
                reSelectBtn.visibility = View.GONE
            }
            //审核中
            5 -> {
                // Rows in review (5) and confirmed rows (6) show no actions.
                btnLayout.visibility = View.GONE
            }
            //已确定
            6 -> {
                btnLayout.visibility = View.GONE
            }
        }
    }
}
