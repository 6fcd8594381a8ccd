/*
 * Shows class search results with name, code and student total. Each row is marked chosen or not
 * from the item's selectStatus flag.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

/**
 * 搜索班级
 */
class SearchClassAdapter :
    BaseQuickAdapter<TextBookSelectClassItemBean, BaseViewHolder>(
        R.layout.item_select_search_class,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        holder.setText(R.id.class_name, item.className)
            .setText(R.id.class_code, item.classCode)
            .setText(R.id.class_student_sum, item.classSum.toString())
        val classImg = holder.getView<ImageView>(R.id.class_img)
        if (item.selectStatus) {
            classImg.setImageResource(R.mipmap.ic_class_selected)
        } else {
            classImg.setImageResource(R.mipmap.ic_class_normal)
        }
    }
}
