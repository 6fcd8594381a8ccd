/*
 * Binds each teacher team member row to one text line: the teacher's name, a single space, then
 * the teacher's code.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CourseTeacherTeamItemBean

/**
 * 教师团队-成员
 */
class CourseTeacherTeamTeacherAdapter : BaseQuickAdapter<CourseTeacherTeamItemBean, BaseViewHolder>(R.layout.item_teacher_team_teacher_name) {

    override fun convert(holder: BaseViewHolder, item: CourseTeacherTeamItemBean) {
        holder.setText(R.id.tvTeacherName, "${item.teacherName} ${item.teacherCode}")
    }
}
