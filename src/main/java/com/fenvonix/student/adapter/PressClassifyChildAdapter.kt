/*
 * Lists press categories in one of two layouts chosen by flag. Only flag 0, the left layout,
 * highlights the selected row. Assigning selectPosition refreshes just the old and new rows.
 */
package com.fenvonix.student.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PressClassifyItem

class PressClassifyChildAdapter(val flag: Int = 0) :
    BaseQuickAdapter<PressClassifyItem, BaseViewHolder>(
        if (flag == 0) R.layout.item_press_book_left else R.layout.item_press_book_right
    ) {
    /**
     * Starts at 0, so the first row is highlighted before any user choice.
     */
    var selectPosition = 0
        set(value) {
            val temp = field
            field = value
            // Moving the selection from 2 to 5 rebinds rows 2 and 5; setting the same value
            // rebinds that one row twice.
            notifyItemChanged(temp)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: PressClassifyItem) {
        holder.setText(R.id.type, item.title)
        if (flag == 0) {
            // In the left list the selected row gets a white background and dark text, and every
            // other row uses the page background color and gray text.
            if (holder.layoutPosition == selectPosition) {
                holder.setBackgroundColor(R.id.type, ContextCompat.getColor(context, R.color.white))
                    .setTextColor(R.id.type, ContextCompat.getColor(context, R.color.black_cc))
            } else {
                holder.setBackgroundColor(R.id.type, ContextCompat.getColor(context, R.color.home_page_bg))
                    .setTextColor(R.id.type, ContextCompat.getColor(context, R.color.black_66))
            }
        }
    }
}
