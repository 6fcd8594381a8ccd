/*
 * Binds each course in the left-hand book selection list: course name, labelled code, faculty and
 * teacher lines, the select count, and a status badge. The badge's background image, label and
 * tint are all chosen from selectedStatus, which is compared as a string.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.dp8
import com.drarero.base.ext.setRoundRectBg
import com.drarero.model.TeacherSelectBookItemBean

class SelectBookLeftAdapter :
    BaseQuickAdapter<TeacherSelectBookItemBean, BaseViewHolder>(R.layout.item_select_book_left) {

    override fun convert(holder: BaseViewHolder, item: TeacherSelectBookItemBean) {
        holder.setText(R.id.tvCourseName, item.courseName)
            .setText(R.id.tvCourseCode, "课程代码 ${item.courseCode}")
            .setText(R.id.tvCourseFaculty, "开课学院 ${item.facultyName}")
            .setText(R.id.tvCoursesTeacher, "授课老师 ${item.teacherName}")
            .setText(R.id.tvBookCount, item.selectSum.toString())
        val tvCourseSelectStatus = holder.getView<TextView>(R.id.tvCourseSelectStatus)
        // "0" shows not yet selected, "1" selecting and "2" reselecting. Any other value matches
        // no branch, so the image, badge text and color stay as the recycled view last had them.
        when (item.selectedStatus) {
            "0" -> {
                holder.setImageResource(R.id.ivSelectStatusBg, R.mipmap.ic_select_book_bg_1)
                tvCourseSelectStatus.text = "未选书"
                // Each branch sets the background through the same helper with the same dp8
                // radius, so only the color tells the three states apart.
                tvCourseSelectStatus.setRoundRectBg(
                    color = Color.parseColor("#FFFDC6B6"),
                    radius = dp8
                )
            }

            "1" -> {
                holder.setImageResource(R.id.ivSelectStatusBg, R.mipmap.ic_select_book_bg_2)
                tvCourseSelectStatus.text = "选书中"
                tvCourseSelectStatus.setRoundRectBg(
                    color = Color.parseColor("#FFB6E7FD"),
                    radius = dp8
                )
            }

            "2" -> {
                holder.setImageResource(R.id.ivSelectStatusBg, R.mipmap.ic_select_book_bg_3)
                tvCourseSelectStatus.text = "重新选书中"
                tvCourseSelectStatus.setRoundRectBg(
                    color = Color.parseColor("#FFFFDFA1"),
                    radius = dp8
                )
            }

        }
    }
}
