/*
 * Draws a row of tabs in which one tab is highlighted. The chosen index lives in selectPosition
 * and starts at 0. setSelectPosition updates it and redraws the list, and convert compares each
 * item's position with it to choose between the highlighted and grey background and text colour.
 */
package com.fenvonix.teacher.adapter.quickbook

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.quickbook.StyleBookTabBean

class StyleBookTabAdapter : BaseQuickAdapter<StyleBookTabBean, BaseViewHolder>(R.layout.item_style_book_tab, null) {
    private var selectPosition: Int = 0
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // A full refresh is used so that both the previously selected row and the newly selected
        // row redraw.
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: StyleBookTabBean) {
        holder.setText(R.id.tab_name, item.tabName)
        if (selectPosition == this.getItemPosition(item)) {
            holder.setBackgroundResource(R.id.tab_name, R.drawable.bg_round_book_level_12dp)
            holder.setTextColor(R.id.tab_name, ContextCompat.getColor(this.context, R.color.black_cc))
        } else {
            holder.setBackgroundResource(R.id.tab_name, R.drawable.bg_round_corner_gray_12dp)
            holder.setTextColor(R.id.tab_name, ContextCompat.getColor(this.context, R.color.black_66))
        }
    }
}
