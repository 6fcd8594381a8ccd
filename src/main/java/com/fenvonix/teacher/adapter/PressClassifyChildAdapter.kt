/*
 * Binds classification titles into a list whose row layout is fixed once from flag: 0 gives the
 * left layout, any other value the right one. Only the left variant highlights a row, and it finds
 * that row by comparing each holder's layout position with selectPosition.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressClassifyItem

/**
 * @param flag 0：左，1右
 */
class PressClassifyChildAdapter(val flag:Int=0)
    : BaseQuickAdapter<PressClassifyItem, BaseViewHolder>(layoutResId = if (flag==0)R.layout.item_press_book_left else R.layout.item_press_book_right){
    /**
     * Setting this rebinds both the old and the new row, e.g. moving from 2 to 5 redraws rows 2
     * and 5, so the old highlight is cleared.
     */
    var selectPosition:Int=0
        set(value){
            val copyOld=field
            field=value
            notifyItemChanged(copyOld)
            notifyItemChanged(field)
        }

    override fun convert(holder: BaseViewHolder, item: PressClassifyItem) {
        holder.setText(R.id.type,item.title)
        if (flag==0) {
            if (holder.layoutPosition == selectPosition) {
                holder.setBackgroundColor(R.id.type, ContextCompat.getColor(context,com.just.agentweb.R.color.white))
                    .setTextColor(R.id.type, ContextCompat.getColor(context,com.drarero.core.base.R.color.black_cc))
            } else {
                holder.setBackgroundColor(R.id.type, ContextCompat.getColor(context,R.color.home_page_bg))
                    .setTextColor(R.id.type, ContextCompat.getColor(context,com.drarero.core.base.R.color.black_66))
            }
        }
    }
}
