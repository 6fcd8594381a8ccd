/*
 * Lists class search results with name, code and student count, plus a check image set from each
 * item's isSelected flag. Both image cases are set explicitly, so a reused row never keeps the
 * previous item's mark.
 */
package com.fenvonix.student.adapter.bookselect

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.CourseSearchClassBean

class SearchClassAdapter : BaseQuickAdapter<CourseSearchClassBean, BaseViewHolder>(R.layout.item_select_search_class) {

    override fun convert(holder: BaseViewHolder, item: CourseSearchClassBean) {
        holder.setText(R.id.class_name, item.class_name)
        holder.setText(R.id.class_code, item.class_code)
        holder.setText(R.id.class_student_sum, item.class_sum.toString())
        val img = holder.getView<ImageView>(R.id.class_img)

        if (item.isSelected) {
            img.setImageResource(R.mipmap.ic_class_selected)
        } else {
            img.setImageResource(R.mipmap.ic_class_normal)
        }


    }

}
