/*
 * Binds a teacher course row with name, status text, code, faculty, teacher and selected-book
 * count. check_status and view_status then set the status colour and choose which action buttons
 * appear. A check_status of 4 turns the status red, and every other value uses the theme colour.
 * For the buttons, a check_status of 2 defers to view_status, while 3, 4, 5 and 6 decide on their
 * own.
 */
package com.fenvonix.student.adapter.bookselect

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.TeacherCourseBean

class SelectBookRightAdapter :
    BaseQuickAdapter<TeacherCourseBean.ListBean, BaseViewHolder>(R.layout.item_select_book_right) {

    override fun convert(holder: BaseViewHolder, item: TeacherCourseBean.ListBean) {
        holder.setText(R.id.course_name, item.course_name)
            .setText(R.id.course_status_name, item.view_status_name)
            .setText(R.id.course_code, item.course_code)
            .setText(R.id.course_faculty, item.faculty_name)
            .setText(R.id.course_teacher, item.teacher_name)
            .setText(R.id.course_book_sum, item.select_sum.toString())

        when (item.check_status) {
            4 -> {
                //审核被拒
                holder.setTextColor(
                    R.id.course_status_name,
                    ContextCompat.getColor(context, R.color.tag_status_red)
                )
            }
            else -> {
                holder.setTextColor(
                    R.id.course_status_name,
                    ContextCompat.getColor(context, R.color.app_color_main_theme)
                )
            }
        }


        // The four buttons live inside btnLayout. Branches that hide btnLayout leave the
        // children's own visibility unchanged, but none of them shows while the parent is gone.
        val btnLayout = holder.getView<LinearLayout>(R.id.btn_layout)
        val reqSelectBtn = holder.getView<TextView>(R.id.apply_select_btn)
        val noBuyBtn = holder.getView<TextView>(R.id.no_buy_btn)
        // The re-select button is set GONE in every branch that shows btnLayout, so no branch here
        // makes it visible.
        val reSelectBtn = holder.getView<TextView>(R.id.re_select_btn)
        val delBtn = holder.getView<TextView>(R.id.del_btn)

        // A check_status outside 2 to 6 matches no branch, so the row keeps the button visibility
        // of the item the recycled view last showed.
        when(item.check_status){
            2->{
                //按课程状态决定显示哪些按钮
                when (item.view_status) {
                    1 -> {
                        //显示不想购买和删除按钮
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.VISIBLE
                        delBtn.visibility = View.VISIBLE
                        reqSelectBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    2 -> {
                        //只显示删除按钮
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.VISIBLE
                        reqSelectBtn.visibility = View.GONE
                        reSelectBtn.visibility = View.GONE
                    }
                    // These four view statuses share one layout that shows only the
                    // apply-to-select button, the same set that check_status 3 shows.
                    3, 4, 12, 13 -> {
                        //只显示申请选择按钮
                        btnLayout.visibility = View.VISIBLE
                        noBuyBtn.visibility = View.GONE
                        delBtn.visibility = View.GONE
                        reqSelectBtn.visibility = View.VISIBLE
                        reSelectBtn.visibility = View.GONE
                    }
                    else -> {
                        // Any other view_status under check_status 2 shows no buttons at all.
                        btnLayout.visibility = View.GONE
                    }
                }
            }
            // Statuses 5 and 6 both hide the whole button row.
            5->{
                btnLayout.visibility = View.GONE
            }
            // Status 4 is also the one that turned the status text red above. So a rejected course
            // shows red text together with only the no-buy button.
            4->{
                //审核被拒绝,只显示不想购买按钮
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.VISIBLE
                delBtn.visibility = View.GONE
                reqSelectBtn.visibility = View.GONE
                reSelectBtn.visibility = View.GONE

            }
            6->{
                btnLayout.visibility = View.GONE
            }
            3->{
                //只显示申请选择按钮
                btnLayout.visibility = View.VISIBLE
                noBuyBtn.visibility = View.GONE
                delBtn.visibility = View.GONE
                reqSelectBtn.visibility = View.VISIBLE
                reSelectBtn.visibility = View.GONE
            }
        }

    }


}
