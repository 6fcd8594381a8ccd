/*
 * Shows course tag strings as rounded chips. The chip at index selectPso is drawn in the theme
 * color with white text, and every other chip is light grey with dark text. Nothing is bound if
 * the row's view is not a TextView.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_f2f2f2
import com.drarero.base.ext.dp12
import com.drarero.base.ext.setRoundRectBg
import com.dylanc.longan.getCompatColor

/**
 * 课程标签类型 选择
 */
class CourseTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text) {

    /**
     * Assigning a value saves the old index before storing the new one, so both rows rebind. For
     * example, going from 0 to 2 redraws rows 0 and 2.
     */
    var selectPso = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(this.selectPso)
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        if (holder.itemView is TextView) {
            val tvName: TextView = holder.itemView as TextView
            tvName.text = item
            // The row's index comes from searching the data for the string, so with duplicate tags
            // only the first copy can show as selected.
            if (this.selectPso == getItemPosition(item)) {
                tvName.setTextColor(tvName.context.getCompatColor(com.just.agentweb.R.color.white))
                tvName.setRoundRectBg(
                    tvName.context.getCompatColor(
                        R.color.app_color_main_theme
                    ),
                    dp12
                )
            } else {
                tvName.setTextColor(
                    tvName.context.getCompatColor(
                        com.drarero.core.base.R.color.black_cc
                    )
                )
                tvName.setRoundRectBg(color_f2f2f2, dp12)
            }
        }
    }
}
