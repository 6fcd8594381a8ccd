/*
 * Renders the home page tab strip from plain strings. The tab whose position equals selectPosition
 * is drawn in the theme colour with a coloured underline, and every other tab is drawn in gray
 * with a white line.
 */
package com.fenvonix.teacher.adapter.homepage

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * 首页标签适配器
 */
class HomeTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab) {

    /**
     * Assigning a value rebinds every row, so the old tab and the new tab are both redrawn, for
     * example going from 0 to 2.
     */
    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tabName, item)
        // The row's position is found from the item string rather than taken from the holder.
        if (selectPosition == getItemPosition(item)) {
            holder.setTextColor(
                R.id.tabName,
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )
            holder.setBackgroundColor(
                com.drarero.ui.R.id.line,
                ContextCompat.getColor(context, R.color.app_color_main_theme)
            )
        } else {
            holder.setTextColor(R.id.tabName, ContextCompat.getColor(context, R.color.black_99))
            holder.setBackgroundColor(
                com.drarero.ui.R.id.line,
                ContextCompat.getColor(context, com.just.agentweb.R.color.white)
            )

        }
    }
}
