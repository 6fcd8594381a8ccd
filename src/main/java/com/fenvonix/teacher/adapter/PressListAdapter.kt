/*
 * Lists presses, one press name per row.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.bean.press.PressListItem
import com.fenvonix.student.R

/**
 * 出版社列表: one press name a row.
 */
class PressListAdapter : BaseQuickAdapter<PressListItem, BaseViewHolder>(R.layout.item_press_list) {

    /**
     * Called by BaseQuickAdapter per bound row; it writes pressName into R.id.tvPressName.
     */
    override fun convert(holder: BaseViewHolder, item: PressListItem) {
        holder.setText(R.id.tvPressName, item.pressName)
    }
}
