/*
 * Binds course rows with name, code, faculty and teacher. It then styles two labels from numeric
 * codes: type picks the required or elective badge, and selectStatus picks the claim button's
 * text, background and text colour.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClaimCourseItemBean

class BookCourseAdapter : BaseQuickAdapter<ClaimCourseItemBean, BaseViewHolder>(R.layout.item_book_course) {
    override fun convert(holder: BaseViewHolder, item: ClaimCourseItemBean) {
        holder.setText(R.id.book_course_name, item.courseName)
            .setText(R.id.book_course_code, "课程代码 ${item.courseCode}")
            .setText(R.id.book_course_faculty, "开课学院 ${item.facultyName}")
            .setText(R.id.book_course_teacher, "授课老师 ${item.teacherName}")
        // Only codes 1 and 2 are handled here. Each case sets both the text and the badge
        // background, so the label and its badge match.
        when (item.type) {
            1 -> {
                //必修
                holder.setText(R.id.book_course_type, "必修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_bixiu)
            }
            2 -> {
                //选修
                holder.setText(R.id.book_course_type, "选修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_xuanxiu)
            }
        }
        // Status 0 and status 2 share the blue background and white text and differ only in their
        // label. Status 1 uses the grey background with dark text, which marks a course already
        // claimed.
        when (item.selectStatus) {
            0 -> {
                //"认领"
                holder.setBackgroundResource(R.id.course_select_btn, com.drarero.core.ui.R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn, "认领")
                // ContextCompat.getColor turns the colour resource into an int, because
                // setTextColor here takes a colour value, not a resource id.
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            }
            1 -> {
                //"已认领"
                holder.setBackgroundResource(R.id.course_select_btn, com.drarero.core.ui.R.drawable.bg_round_corner_gray2_8dp)
                holder.setText(R.id.course_select_btn, "已认领")
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, R.color.black_33))
            }
            2 -> {
                //"代认领"
                holder.setBackgroundResource(R.id.course_select_btn, com.drarero.core.ui.R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn, "代认领")
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            }
        }
    }
}
