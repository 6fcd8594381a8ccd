/*
 * Lists classes with a checkbox each. Toggling a box stores 1 or 0 in the item's selectedStake and
 * calls the optional listener so the screen can react to the new selection.
 */
package com.fenvonix.teacher.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassItemBean

/**
 * @description 同步到任课列表-添加
 **/
class SyncSystemClassAdapter :
    BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_center_system_class_selected) {

    private var listener: CheckBoxCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        val checkBoxView = holder.getView<CheckBox>(R.id.checkBox)
        // Removing the previous listener before setting isChecked stops a recycled view from
        // firing the old item's callback and rewriting its flag during binding.
        checkBoxView.setOnCheckedChangeListener(null)
        checkBoxView.isChecked = item.selectedStake == 1
        checkBoxView.setOnCheckedChangeListener { _, isChecked ->
            item.selectedStake = if (isChecked) {
                1;
            } else {
                0
            }
            // With no listener set, a toggle only updates the item.
            listener?.onChange()
        }
        holder.setText(R.id.tvClassName, item.className + " (" + item.classCode + ")")
            .setText(R.id.tvFaculty, "专业：" + item.facultyName + "-" + item.majorName)
            .setText(R.id.tvClassStudentCount, "班级人数：" + item.studentNum)
    }

    fun setChangeListener(listener: CheckBoxCheckedChangeListener) {
        this.listener = listener
    }

    interface CheckBoxCheckedChangeListener {
        fun onChange()
    }

}
