/*
 * Binds each selected class row with the class name and its student count followed by the 人
 * suffix, so a classSum of 30 reads "30人".
 */
package com.fenvonix.teacher.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

/**
 * 已选班级适配器
 */
class SelectedClassAdapter : BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(R.layout.item_selected_class) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        holder.setText(R.id.class_name_text, item.className)
                .setText(R.id.class_sum_text, "${item.classSum}人")
    }
}
