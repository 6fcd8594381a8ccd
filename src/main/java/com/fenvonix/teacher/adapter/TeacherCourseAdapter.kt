/*
 * Binds teacher course rows from TeacherSystemCourseItemBean, showing the course name and the
 * faculty name after its label; convert sets only these two texts.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TeacherSystemCourseItemBean

//教师系统课程列表
class TeacherCourseAdapter : BaseQuickAdapter<TeacherSystemCourseItemBean, BaseViewHolder>(R.layout.item_teacher_course) {
    override fun convert(holder: BaseViewHolder, item: TeacherSystemCourseItemBean) {
        holder.setText(R.id.course_name, item.courseName)
            .setText(R.id.faculty_name, "开课学院:" + item.facultyName)
    }
}
