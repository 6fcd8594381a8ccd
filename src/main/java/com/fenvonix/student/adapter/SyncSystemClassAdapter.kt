/*
 * Lists classes for course syncing, with a checkbox for each class. Toggling a box writes the
 * choice back into the item's selectedStake and notifies CheckBoxCheckedChangeListener so the
 * caller can react.
 */
package com.fenvonix.student.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassItemBean

/**
 * 同步课程-选择班级
 *
 */
class SyncSystemClassAdapter :
    BaseQuickAdapter<ClassItemBean, BaseViewHolder>(R.layout.item_course_center_system_class_selected) {

    private var listener: CheckBoxCheckedChangeListener? = null

    interface CheckBoxCheckedChangeListener {
        fun onChange()
    }

    fun setChangeListener(listener: CheckBoxCheckedChangeListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
        val checkBox = holder.getView<CheckBox>(R.id.checkBox)
        // Detaches the recycled listener before setting the checked state; otherwise setting
        // isChecked would run the previous item's listener and overwrite that item's selection.
        checkBox.setOnCheckedChangeListener(null)
        // Only a selectedStake of 1 counts as selected; 0 or any other value shows as unchecked.
        checkBox.isChecked = (item.selectedStake == 1)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            //更新原始数据
            item.selectedStake = if (isChecked) 1 else 0
            listener?.onChange()
        }
        holder.setText(R.id.tvClassName, "${item.className} (${item.classCode})")
            .setText(R.id.tvFaculty, "专业：${item.facultyName}-${item.majorName}")
            .setText(R.id.tvClassStudentCount, "班级人数：${item.studentNum}")
    }
}
