/*
 * Binds a student row on the class-change screen with a selected or normal mark, the student's
 * name and the student code.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.ClassDetailBean

class ChangeClassDetailAdapter :
    BaseQuickAdapter<ClassDetailBean, BaseViewHolder>(R.layout.item_change_class_detail) {

    override fun convert(holder: BaseViewHolder, item: ClassDetailBean) {
        val ivSelect = holder.getView<ImageView>(R.id.is_select_img)
        // is_selected is compared as text, so only the exact string "1" shows the selected mark,
        // and null, "0" or "true" all show the normal one.
        if (item.is_selected == "1") {
            ivSelect.setImageResource(R.mipmap.ic_class_selected)
        } else {
            ivSelect.setImageResource(R.mipmap.ic_class_normal)
        }

        holder.setText(R.id.student_name, item.student_name)
            .setText(R.id.student_code, item.student_code)
    }
}
