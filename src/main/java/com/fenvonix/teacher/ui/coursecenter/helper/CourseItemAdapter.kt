/*
 * Binds each CourseItemBean into the item_code_table_text row layout, showing only its course name
 * in the codeName view.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.feature.epub.R
import com.fenvonix.student.data.bean.CourseItemBean

internal class CourseItemAdapter :
    BaseQuickAdapter<CourseItemBean, BaseViewHolder>(R.layout.item_code_table_text) {
    override fun convert(holder: BaseViewHolder, item: CourseItemBean) {
        holder.setText(R.id.codeName, item.courseName)
    }
}
