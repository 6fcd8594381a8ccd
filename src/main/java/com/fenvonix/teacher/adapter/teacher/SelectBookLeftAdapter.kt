/*
 * Binds one course row for the textbook selection list. The course fields and the number of
 * selected books are filled in first. Then the string selection status picks the status label, the
 * status tag background and the whole card background together.
 */
package com.fenvonix.teacher.adapter.teacher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TeacherSelectBookItemBean

class SelectBookLeftAdapter :BaseQuickAdapter<TeacherSelectBookItemBean, BaseViewHolder>(R.layout.item_select_book_left){
    override fun convert(holder: BaseViewHolder, item: TeacherSelectBookItemBean) {
        // selectSum is converted with toString, so a count of 0 shows as "0" rather than being
        // hidden.
        holder.setText(R.id.course_name,item.courseName)
            .setText(R.id.course_code,"课程代码 "+item.courseCode)
            .setText(R.id.course_faculty,"开课学院 "+item.facultyName)
            .setText(R.id.course_teacher,"授课老师 "+item.teacherName)
            .setText(R.id.course_book_sum,item.selectSum.toString())

        // The status is compared as a string, so only "0", "1" and "2" match. Any other value,
        // including a numeric-looking one with spaces, sets none of the three views.
        when (item.selectedStatus) {
            "0" ->{
                holder.setText(R.id.course_status,"未选书")
                holder.setBackgroundResource(R.id.course_status,R.drawable.bg_round_select_status_weixuanshu)
                holder.setBackgroundResource(R.id.course_bg_layout,R.mipmap.bg_select_book_weixuanshu)
            }
            "1" -> {
                holder.setText(R.id.course_status,"选书中")
                holder.setBackgroundResource(R.id.course_bg_layout,R.mipmap.bg_select_book__xuanshuzhong)
                holder.setBackgroundResource(R.id.course_status,R.drawable.bg_round_select_status_xuanshuzhong)
            }
            "2" -> {
                holder.setText(R.id.course_status,"重新选书中")
                holder.setBackgroundResource(R.id.course_bg_layout,R.mipmap.bg_select_book__chongxinxuanshu)
                holder.setBackgroundResource(R.id.course_status,R.drawable.bg_round_select_status_chongxinxuansu)
            }
        }


    }
}
