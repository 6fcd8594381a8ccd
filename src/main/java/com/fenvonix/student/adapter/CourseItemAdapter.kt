/*
 * Shows one course per row with its name, its code and a count of its classes taken from a
 * comma-separated string.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CourseItemBean

/**
 * 描述：课程列表
 *
 **/
class CourseItemAdapter : BaseQuickAdapter<CourseItemBean, BaseViewHolder>(R.layout.item_course_center_semester_course) {
    override fun convert(holder: BaseViewHolder, item: CourseItemBean) {
        holder.setText(R.id.tvCourseName,item.courseName)
            .setText(R.id.tvCourseCode,item.courseCode)
            .setText(R.id.tvCoursesTeacher,"上课班级数量:${if (item.classNames.isEmpty()) 0 else item.classNames.split(",").size}")

    }
}
