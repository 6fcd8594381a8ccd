package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.model.TeacherTeamItemBean
import com.fenvonix.student.R

/**
 * 新建课程-教师团队: name and teacher code, with a delete button (R.id.ivDel) the screen listens to.
 */
class AddCourseTeacherTeamAdapter :
    BaseQuickAdapter<TeacherTeamItemBean, BaseViewHolder>(R.layout.item_teacher_team_teacher_name) {

    override fun convert(holder: BaseViewHolder, item: TeacherTeamItemBean) {
        holder.setText(R.id.tvTeacherName, "${item.teacherName} ${item.teacherCode}")
    }
}
