/*
 * Lists press category titles in one of two layouts chosen by flag: 0 uses the left layout and any
 * other value the right one. Only the left variant shows a selected row, painting it white with
 * dark text and the rest in the page background with grey text. Assigning selectPosition redraws
 * the old and new rows so that only one row looks selected.
 */
package com.fenvonix.student.mvvm.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressClassifyItem

class PressClassifyChildAdapter(val flag:Int = 0) : BaseQuickAdapter<PressClassifyItem, BaseViewHolder>(if (flag == 0) R.layout.item_press_book_left else R.layout.item_press_book_right) {


    var selectPosition = 0
        set(value) {
            // The old index is kept so that both rows are rebound; setting the same index just
            // rebinds that row twice.
            val lastPosition = field
            field = value
            notifyItemChanged(lastPosition)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: PressClassifyItem) {
        holder.setText(R.id.type, item.title)
        if(flag == 0){
            // Selection is matched by list position, not by item, and the else branch resets
            // colours that a recycled holder may still carry.
            if (holder.layoutPosition == selectPosition) {
                holder.setBackgroundColor(R.id.type, ContextCompat.getColor(context, R.color.white))
                    .setTextColor(
                        R.id.type,
                        ContextCompat.getColor(context, R.color.black_cc)
                    )
            } else {
                holder.setBackgroundColor(
                    R.id.type,
                    ContextCompat.getColor(context, R.color.home_page_bg)
                )
                    .setTextColor(
                        R.id.type,
                        ContextCompat.getColor(context, R.color.black_66)
                    )
            }
        }
    }
}
