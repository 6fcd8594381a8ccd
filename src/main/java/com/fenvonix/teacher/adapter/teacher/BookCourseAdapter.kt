/*
 * Binds one claimable course per row. The header fields are written as labelled text. A type tag
 * shows the required or elective label and its artwork. The claim button's text and colours come
 * from the select status. Values outside the matched cases leave those views as they already were.
 */
package com.fenvonix.teacher.adapter.teacher

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClaimCourseItemBean

/**
 * The layout is fixed by the constructor, so every row inflates item_book_course and only convert
 * differs per item.
 */
class BookCourseAdapter :BaseQuickAdapter<ClaimCourseItemBean, BaseViewHolder>(R.layout.item_book_course) {

    override fun convert(holder: BaseViewHolder, item: ClaimCourseItemBean) {

        // The code, faculty and teacher values are each shown after a fixed label with one space,
        // for example "课程代码 " followed by the code. The name is shown bare.
        holder.setText(R.id.book_course_name,item.courseName)
            .setText(R.id.book_course_code,"课程代码 "+item.courseCode)
            .setText(R.id.book_course_faculty,"开课学院 "+item.facultyName)
            .setText(R.id.book_course_teacher,"授课老师 "+item.teacherName)
        // Only type 1 (required) and 2 (elective) are handled. Any other type sets neither the
        // text nor the background of the tag.
        when (item.type) {
            1 -> {
                holder.setText(R.id.book_course_type,"必修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_bixiu)
            }
            2 -> {
                holder.setText(R.id.book_course_type,"选修")
                holder.setBackgroundResource(R.id.book_course_type, R.mipmap.bg_course_type_xuanxiu)
            }
        }
        // States 0 and 2 share the blue background and white text and differ only in the button
        // label. State 1 switches to a gray background with dark text.
        when (item.selectStatus) {
            //0认领
            0 -> {
                holder.setBackgroundResource(R.id.course_select_btn,com.drarero.ui.R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn,"认领")
                holder.setTextColor(R.id.course_select_btn,ContextCompat.getColor(context,com.just.agentweb.R.color.white))
            }
            //1已认领
            1 -> {
                holder.setBackgroundResource(R.id.course_select_btn,R.drawable.bg_round_corner_gray2_8dp)
                holder.setText(R.id.course_select_btn,"已认领")
                holder.setTextColor(R.id.course_select_btn,ContextCompat.getColor(context,R.color.black_33))
            }
            //2代认领
            2 -> {
                holder.setBackgroundResource(R.id.course_select_btn,com.drarero.ui.R.drawable.bg_round_corner_blue_8dp)
                holder.setText(R.id.course_select_btn,"代认领")
                holder.setTextColor(R.id.course_select_btn,ContextCompat.getColor(context,com.just.agentweb.R.color.white))
            }
        }
    }

}
