/*
 * Shows each CourseSearchClassBean as one item_selected_class row, writing class_name as is and
 * class_sum with a "人" suffix, so a class_sum of 30 displays as "30人".
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.CourseSearchClassBean

class SelectedClassAdapter : BaseQuickAdapter<CourseSearchClassBean, BaseViewHolder>(R.layout.item_selected_class) {


    override fun convert(helper: BaseViewHolder, item: CourseSearchClassBean) {

        helper.setText(R.id.class_name_text, item.class_name).setText(R.id.class_sum_text, item.class_sum.toString() + "人")
    }


}
