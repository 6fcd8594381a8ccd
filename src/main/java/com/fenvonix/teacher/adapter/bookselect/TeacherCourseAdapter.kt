/*
 * Binds each teacher course row with the course name and the offering faculty name, which gets a
 * fixed label prefix through string concatenation.
 */
package com.fenvonix.teacher.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TeacherSystemCourseItemBean

/**
 * 教师课程适配器
 */
class TeacherCourseAdapter : BaseQuickAdapter<TeacherSystemCourseItemBean, BaseViewHolder>(R.layout.item_teacher_course) {
    override fun convert(holder: BaseViewHolder, item: TeacherSystemCourseItemBean) {
        holder.setText(R.id.course_name, item.courseName)
                .setText(R.id.faculty_name, "开课学院:"+item.facultyName)
    }
}
