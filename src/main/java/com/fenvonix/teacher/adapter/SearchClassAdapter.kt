/*
 * Binds each selectable class row with its name, code and student count, and swaps the class icon
 * between the selected and normal images by selectStatus.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.TextBookSelectClassItemBean

class SearchClassAdapter : BaseQuickAdapter<TextBookSelectClassItemBean,
        BaseViewHolder>(R.layout.item_select_search_class) {
    override fun convert(holder: BaseViewHolder, item: TextBookSelectClassItemBean) {
        holder.setText(R.id.class_name, item.className)
                .setText(R.id.class_code, item.classCode)
                .setText(R.id.class_student_sum, item.classSum.toString())
        holder.getView<ImageView>(R.id.class_img).run {
            // Both images are set explicitly, so a recycled row never keeps the previous item's
            // icon.
            if (item.selectStatus) {
                setImageResource(R.mipmap.ic_class_selected)
            } else {
                setImageResource(R.mipmap.ic_class_normal)
            }
        }
    }

}
