/*
 * Lists existing classes with their name and head count, where a classSum of 30 shows as "30人". A
 * check icon follows each item's selectStatus flag.
 */
package com.fenvonix.teacher.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

/**
 * 原有班级
 */
class OriginalClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(
        R.layout.item_original,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        holder.setText(R.id.class_name_text, item.className)
            .setText(R.id.class_sum_text, "${item.classSum}人")
        // Both branches set the icon, so a recycled row never keeps the previous item's check.
        if (item.selectStatus) {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_class_selected)
        } else {
            holder.setImageResource(R.id.select_img, R.mipmap.ic_class_normal)
        }
    }
}
