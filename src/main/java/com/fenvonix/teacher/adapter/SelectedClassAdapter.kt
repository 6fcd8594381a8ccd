/*
 * Binds each selected class as a row with its name and its student count followed by "人".
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

class SelectedClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(R.layout.item_selected_class) {


    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        // classSum is converted to text before the unit is appended, so 35 shows as "35人".
        holder.setText(R.id.class_name_text, item.className)
            .setText(R.id.class_sum_text, item.classSum.toString() + "人")
    }
}
