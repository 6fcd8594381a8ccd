/*
 * Fills one class row in a course detail list with the class name and, after a fixed label, its
 * student count.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassItemBean

class CourseDetailClassAdapter
    : BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_detail_class) {
    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        holder.setText(R.id.tvClassName, item.className)
                .setText(R.id.tvClassTeacherWithStudentCount, "学生：${item.studentNum}")
    }
}
