/*
 * Shows each TeacherAppointCourseBean.ListBean as one item_teacher_course row, with course_name as
 * is and faculty_name after the "开课学院:" prefix that convert adds by plain string concatenation.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.TeacherAppointCourseBean

class TeacherCourseAdapter : BaseQuickAdapter<TeacherAppointCourseBean.ListBean, BaseViewHolder>(R.layout.item_teacher_course) {

    override fun convert(helper: BaseViewHolder, item: TeacherAppointCourseBean.ListBean) {

        helper.setText(R.id.course_name, item.course_name).setText(R.id.faculty_name, "开课学院:" + item.faculty_name)
    }


}
