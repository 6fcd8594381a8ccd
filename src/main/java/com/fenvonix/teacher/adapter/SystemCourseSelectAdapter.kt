/*
 * Shows course cards with a type tag, course name and code, faculty and teacher. In select mode,
 * selectModel 0, each card's checkbox is bound to the item's selectFlag and notifies the optional
 * listener on change. Any other mode hides the checkbox.
 */
package com.fenvonix.teacher.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_ff7309
import com.drarero.base.ext.dp8
import com.drarero.model.SystemCourseItemBean

class SystemCourseSelectAdapter(
    //0=选择课程，1=编辑课程
    private val selectModel: Int = 0,
) :
    BaseQuickAdapter<SystemCourseItemBean, BaseViewHolder>(R.layout.item_system_course) {

    private var listener: CheckBoxCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: SystemCourseItemBean) {
        // Any value other than 0 is handled as edit mode.
        if (selectModel == 0) {
            val checkBoxView = holder.getView<CheckBox>(R.id.checkBox)
            // Clearing the listener first keeps a recycled view from writing into the previous
            // item while isChecked is restored.
            checkBoxView.setOnCheckedChangeListener(null)
            checkBoxView.isChecked = item.selectFlag
            checkBoxView.setOnCheckedChangeListener { _, isChecked ->
                item.selectFlag = isChecked
                listener?.onChange()
            }
        } else {
            //编辑模式下，将选择课程框隐藏，节省无用功
            holder.getView<CheckBox>(R.id.checkBox).visibility = View.INVISIBLE
        }
        holder.getView<TextView>(R.id.tvCourseType).text = item.courseType
        // 创建渐变背景
        val gradientDrawable = GradientDrawable().apply {
            setColor(color_ff7309)
            setCornerRadii(floatArrayOf(
                dp8, dp8, 0f, 0f,
                dp8, dp8, 0f, 0f))
        }
        holder.getView<TextView>(R.id.tvCourseType).background = gradientDrawable
        holder.setText(R.id.tvCourseName, "${item.courseName} (${item.courseCode})")
            .setText(R.id.tvFaculty, "院系：${item.facultyName}")
            .setText(R.id.tvCoursesTeacher, "任课老师：${item.teacherName}")
    }

    fun setChangeListener(listener: CheckBoxCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface CheckBoxCheckedChangeListener {
        fun onChange()
    }

}
