/*
 * Draws the home page navigation tabs. The tab at selectPosition gets the theme colour with a
 * coloured underline, and the rest stay gray with a white line.
 */
package com.fenvonix.student.adapter.homepage

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

/**
 * describe: 首页导航
 */
class HomeTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab) {

    /**
     * Rebinds every row, because both the old and the new tab change. Until this is first called,
     * tab 0 is selected.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    private var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tabName, item)
        // The position is looked up from the item itself, so two equal tab names resolve to the
        // same index.
        if (selectPosition == getItemPosition(item)) {
            holder.setTextColor(R.id.tabName, ContextCompat.getColor(context, R.color.app_color_main_theme))
            holder.setBackgroundColor(R.id.line, ContextCompat.getColor(context, R.color.app_color_main_theme))
        } else {
            holder.setTextColor(R.id.tabName, ContextCompat.getColor(context, R.color.black_99))
            holder.setBackgroundColor(R.id.line, ContextCompat.getColor(context, R.color.white))
        }
    }
}
