/*
 * Shows each class with its name, a member count followed by 人, and a selected or normal image
 * taken from the item's own isSelected flag. Selection lives in the data, so callers change the
 * flag and then refresh the row.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.CourseSearchClassBean

class OriginalClassAdapter(data: MutableList<CourseSearchClassBean>?) : BaseQuickAdapter<CourseSearchClassBean, BaseViewHolder>(R.layout.item_original, data) {


    override fun convert(holder: BaseViewHolder, item: CourseSearchClassBean) {
        holder.setText(R.id.class_name_text, item.class_name)
        holder.setText(R.id.class_sum_text, item.class_sum.toString() + "人")
        if (item.isSelected){
            holder.setImageResource(R.id.select_img,R.mipmap.ic_class_selected)
        }else{
            holder.setImageResource(R.id.select_img,R.mipmap.ic_class_normal)
        }
    }

}
