package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.PickerPressBean

/**
 * The presses to pick from when adding a textbook: one row per press, its name.
 */
class PickerPressAdapter : BaseQuickAdapter<PickerPressBean, BaseViewHolder>(R.layout.item_picker_press) {

    override fun convert(holder: BaseViewHolder, item: PickerPressBean) {
        holder.setText(R.id.press_name, item.press_name)
    }
}
