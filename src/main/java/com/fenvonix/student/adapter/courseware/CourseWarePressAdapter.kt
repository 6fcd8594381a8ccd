/*
 * Shows each publisher item's name. The check icon appears only when the bean's isIs_selected flag
 * is true, so selection state lives in the data beans.
 */
package com.fenvonix.student.adapter.courseware

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.CourseWarePressBean

class CourseWarePressAdapter : BaseQuickAdapter<CourseWarePressBean.DataBean, BaseViewHolder>(R.layout.item_courseware_press) {
    override fun convert(holder: BaseViewHolder, item: CourseWarePressBean.DataBean) {
        holder.setText(R.id.press_name,item.press_name)
        holder.setGone(R.id.ic_select,!item.isIs_selected)
    }
}
