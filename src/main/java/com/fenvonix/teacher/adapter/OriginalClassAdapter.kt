/*
 * Binds a class option row: the class name, classSum with a 人 suffix, and the select_img icon. The
 * icon is ic_class_selected when selectStatus is true and ic_class_normal otherwise, and both
 * cases set it, so recycled rows show the current item's state.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

class OriginalClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(R.layout.item_original) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        holder.setText(R.id.class_name_text, item.className)
            .setText(R.id.class_sum_text, "${item.classSum}人")
        if (item.selectStatus) {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_class_selected)
        } else {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_class_normal)
        }
    }
}
