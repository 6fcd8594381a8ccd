/*
 * The faculty picker list, one faculty name per row.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.model.SchoolFacultyItemBean
import com.fenvonix.student.R

/**
 * 选择院系: one faculty name a row.
 */
class SchoolMajorAdapter : BaseQuickAdapter<SchoolFacultyItemBean, BaseViewHolder>(R.layout.item_press_select_2) {

    /**
     * The row reuses the press picker layout, so the faculty name goes into that layout's
     * R.id.tvPressName.
     */
    override fun convert(holder: BaseViewHolder, item: SchoolFacultyItemBean) {
        holder.setText(R.id.tvPressName, item.facultyName)
    }
}
