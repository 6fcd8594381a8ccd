/*
 * Lists system courses with a course type tag, the course name and code, the faculty and the
 * teacher. When selectModel is 0, each row's checkbox edits the item's selectFlag and notifies
 * CheckBoxCheckedChangeListener. With any other value the checkbox is hidden.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.SystemCourseItemBean

class SystemCourseSelectAdapter(private val selectModel:Int = 0) : BaseQuickAdapter<SystemCourseItemBean,BaseViewHolder>(R.layout.item_system_course){

    private var listener: CheckBoxCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: SystemCourseItemBean) {
        val checkBox = holder.getView<CheckBox>(R.id.checkBox)
        //0：显示复选框；其他值：隐藏复选框
        if(selectModel == 0){
            // Clears the listener left by a recycled row, so that setting isChecked does not write
            // into the previous item's selectFlag.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.selectFlag
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.selectFlag = isChecked
                listener?.onChange()
            }
        }else{
            // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
            checkBox.visibility = View.INVISIBLE
        }

        val tvCourseType = holder.getView<TextView>(R.id.tvCourseType)
        tvCourseType.text = item.courseType
        val shape = GradientDrawable()
        shape.setColor(Color.parseColor("#FFFF7309"))
        val radius = (8 * tvCourseType.context.resources.displayMetrics.density).toInt().toFloat()
        // cornerRadii takes x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top-left and bottom-right corners are rounded, by 8 dp.
        shape.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, radius, radius, 0f, 0f)
        tvCourseType.background = shape
        holder.setText(
            R.id.tvCourseName,
            item.courseName + " (" + item.courseCode + ")"
        ).setText(
            R.id.tvFaculty,
            "院系：" + item.facultyName
        )
            .setText(
                R.id.tvCoursesTeacher,
                "任课老师：" + item.teacherName
            )
    }

    fun setChangeListener(listener: CheckBoxCheckedChangeListener){
        this.listener = listener
    }

    interface CheckBoxCheckedChangeListener{
        fun onChange()
    }
}
