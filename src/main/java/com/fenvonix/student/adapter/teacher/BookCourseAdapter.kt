/*
 * Binds each course from a course search into a row showing its name, code, faculty and teacher, a
 * required or elective badge, and a claim button styled by the course's selection state. Every
 * value comes from the row's own item, and no state is kept between rows.
 */
package com.fenvonix.student.adapter.teacher

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.SearchCourseBean

class BookCourseAdapter :
    BaseQuickAdapter<SearchCourseBean.ListBean, BaseViewHolder>(R.layout.item_book_course) {

    override fun convert(holder: BaseViewHolder, item: SearchCourseBean.ListBean) {
        holder.setText(R.id.book_course_name, item.course_name)
            .setText(R.id.book_course_code, "课程代码 ${item.course_code}")
            .setText(R.id.book_course_faculty, "开课学院 ${item.faculty_name}")
            .setText(R.id.book_course_teacher, "授课老师 ${item.teacher_name}")
        // Type 1 shows the required badge and 2 the elective one. Any other value sets neither
        // text nor background, so the badge keeps whatever the view showed before.
        when (item.type) {
            1 -> {
                holder.setText(R.id.book_course_type, "必修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_bixiu)
            }
            2 -> {
                holder.setText(R.id.book_course_type, "选修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_xuanxiu)
            }
        }
        // is_selected is an Int here. States 0 and 2 both use the blue button with white text and
        // differ only in label (claim versus claim on behalf), while 1 uses gray with dark text to
        // mark the course as already claimed.
        when (item.is_selected) {
            0 -> {
                holder.setBackgroundResource(R.id.course_select_btn, R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn, "认领")
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, R.color.white))
            }
            1 -> {
                holder.setBackgroundResource(R.id.course_select_btn, R.drawable.bg_round_corner_gray2_8dp)
                holder.setText(R.id.course_select_btn, "已认领")
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, R.color.black_33))
            }
            2 -> {
                holder.setBackgroundResource(R.id.course_select_btn, R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn, "代认领")
                holder.setTextColor(R.id.course_select_btn, ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
