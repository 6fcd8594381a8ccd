/*
 * Draws a row of text tabs with one index highlighted. The adapter keeps the chosen index itself:
 * setSelectPosition stores it and redraws every row. convert then compares each item's position
 * with it, giving the selected tab the theme colour for text and underline and the others gray
 * text with a white line.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class HomeTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab) {

    private var selectPosition = 0

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tabName, item)
        // getItemPosition finds the item's index in the list; for example, with tabs A, B and C
        // and selectPosition 1, only B gets the theme colours.
        if (selectPosition == getItemPosition(item)) {
            holder.setTextColor(R.id.tabName, ContextCompat.getColor(context, R.color.app_color_main_theme))
            holder.setBackgroundColor(com.king.zxing.R.id.line, ContextCompat.getColor(context, R.color.app_color_main_theme))
        } else {
            holder.setTextColor(R.id.tabName, ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99))
            holder.setBackgroundColor(com.king.zxing.R.id.line, ContextCompat.getColor(context, com.just.agentweb.R.color.white))
        }
    }
}
