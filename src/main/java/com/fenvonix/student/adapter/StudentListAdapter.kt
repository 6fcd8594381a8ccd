/*
 * Shows each class student as a single line in one text view, holding the student's name and
 * student code separated by two spaces.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassDetailStudentItemBean

class StudentListAdapter :
    BaseQuickAdapter<ClassDetailStudentItemBean, BaseViewHolder>(R.layout.item_student_info_with_delete) {

    override fun convert(holder: BaseViewHolder, item: ClassDetailStudentItemBean) {
        holder.setText(R.id.tvStudentName, "${item.studentName}  ${item.studentCode}")
    }
}
