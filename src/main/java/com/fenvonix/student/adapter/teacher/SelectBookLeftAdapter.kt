/*
 * Binds a teacher's course into a book-selection row showing its details, the number of books
 * chosen and a status badge. The status decides both the badge and the background image of the
 * whole row.
 */
package com.fenvonix.student.adapter.teacher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.TeacherCourseBean

class SelectBookLeftAdapter :
    BaseQuickAdapter<TeacherCourseBean.ListBean, BaseViewHolder>(R.layout.item_select_book_left) {

    override fun convert(holder: BaseViewHolder, item: TeacherCourseBean.ListBean) {
        holder.setText(R.id.course_name, item.course_name)
            .setText(R.id.course_code, "课程代码 ${item.course_code}")
            .setText(R.id.course_faculty, "开课学院 ${item.faculty_name}")
            .setText(R.id.course_teacher, "授课老师 ${item.teacher_name}")
            .setText(R.id.course_book_sum, "${item.select_sum}")
        // Unlike the course search rows, is_selected is compared as a String: "0" is not yet
        // selected, "1" is selecting and "2" is reselecting. Each branch sets the status text, its
        // rounded badge and the row background, and any other value changes none of them.
        when (item.is_selected) {
            "0" -> {
                holder.setText(R.id.course_status, "未选书")
                holder.setBackgroundResource(
                    R.id.course_status,
                    R.drawable.bg_round_select_status_weixuanshu
                )
                holder.setBackgroundResource(R.id.course_bg_layout, R.mipmap.bg_select_book_weixuanshu)
            }
            "1" -> {
                holder.setText(R.id.course_status, "选书中")
                holder.setBackgroundResource(
                    R.id.course_bg_layout,
                    R.mipmap.bg_select_book__xuanshuzhong
                )
                holder.setBackgroundResource(
                    R.id.course_status,
                    R.drawable.bg_round_select_status_xuanshuzhong
                )
            }
            "2" -> {
                holder.setText(R.id.course_status, "重新选书中")
                holder.setBackgroundResource(
                    R.id.course_bg_layout,
                    R.mipmap.bg_select_book__chongxinxuanshu
                )
                holder.setBackgroundResource(
                    R.id.course_status,
                    R.drawable.bg_round_select_status_chongxinxuansu
                )
            }
        }
    }
}
