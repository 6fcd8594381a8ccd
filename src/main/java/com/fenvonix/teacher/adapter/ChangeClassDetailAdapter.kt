/*
 * Binds a student row in a class-change list, with a selection icon beside the student's name and
 * code.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectCourseClassStudentItemBean

class ChangeClassDetailAdapter :
    BaseQuickAdapter<TextBookSelectCourseClassStudentItemBean, BaseViewHolder>(R.layout.item_change_class_detail) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectCourseClassStudentItemBean) {
        val isSelectImg = holder.getView<ImageView>(R.id.is_select_img)
        // Only selectedStatus 1 shows the selected icon; every other value, null included, shows
        // the normal one.
        if (1 == item.selectedStatus){
            isSelectImg.setImageResource(R.mipmap.ic_class_selected)
        }else{
            isSelectImg.setImageResource(R.mipmap.ic_class_normal)
        }
        holder.setText(R.id.student_name, item.studentName)
            .setText(R.id.student_code, item.studentCode)
    }
}
