/*
 * Binds semester course entries to item_semester_course rows, picking the look from each entry's
 * type: type 1 is a named course and type 2 a plain add-course tile. A tap on the delete icon is
 * only passed to the DeleteCourseListener set through setDeleteCourseListener. The adapter removes
 * nothing itself.
 */
package com.fenvonix.student.adapter.course

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.course.MyCoursesBean

class MyCoursesAdapter(list: MutableList<MyCoursesBean.Course_listEntity>) : BaseQuickAdapter<MyCoursesBean.Course_listEntity, BaseViewHolder>(R.layout.item_semester_course, list) {
    private var deleteCourseListener: DeleteCourseListener? = null

    fun setDeleteCourseListener(deleteCourseListener: DeleteCourseListener?) {
        this.deleteCourseListener = deleteCourseListener
    }

    override fun convert(holder: BaseViewHolder, item: MyCoursesBean.Course_listEntity) {
        // There is no else branch, so a recycled row whose type is neither 1 nor 2 keeps whatever
        // the last bind left on it.
        when (item.type) {
            1 -> {
                holder.getView<View>(R.id.ivDeleteCourse).setOnClickListener {
                    if (deleteCourseListener != null) {
                        // The position is read when the click happens, so it follows later moves,
                        // but it can be NO_POSITION (-1) if the row is no longer bound.
                        deleteCourseListener!!.onDeleteItemClick(holder.bindingAdapterPosition)
                    }
                }
                holder.getView<View>(R.id.tvCoursesNo).visibility = View.VISIBLE
                holder.setText(R.id.tvCoursesNo, item.course_name)
                // With init_type 2 the delete icon is hidden, so such a course never reaches
                // onDeleteItemClick.
                if (item.init_type == 2) {
                    holder.itemView.setBackgroundResource(R.mipmap.ic_course_bg_1)
                    holder.getView<View>(R.id.ivDeleteCourse).visibility = View.GONE
                } else {
                    holder.itemView.setBackgroundResource(R.mipmap.ic_course_bg_2)
                    holder.getView<View>(R.id.ivDeleteCourse).visibility = View.VISIBLE
                }
            }
            2 -> {
                holder.itemView.setBackgroundResource(R.mipmap.ic_add_course)
                holder.getView<View>(R.id.tvCoursesNo).visibility = View.GONE
                holder.getView<View>(R.id.ivDeleteCourse).visibility = View.GONE
            }
        }
    }

    interface DeleteCourseListener {
        /**
         * 删除选中学期课程
         */
        fun onDeleteItemClick(pos: Int)
    }
}
