package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.model.ClassItemBean
import com.fenvonix.student.R

/**
 * 新建课程-上课班级: the class name, with a delete button (R.id.ivDel) the screen listens to.
 */
class AddCourseClassAdapter : BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_add_course_class) {

    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        holder.setText(R.id.tvClassName, item.className)
    }
}
