/*
 * Binds a class row on the course detail screen with only the class name and a labeled student
 * count.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassItemBean

class CourseDetailClassAdapter :
    BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_detail_class) {

    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {

        // studentNum goes through a string template, so it prints unchanged after the 学生： label.
        holder.setText(R.id.tvClassName, item.className)
            .setText(R.id.tvClassTeacherWithStudentCount, "学生：${item.studentNum}")

    }
}
