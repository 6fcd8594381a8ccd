/*
 * Renders tabs so that the tab whose position equals selectPosition gets the highlighted
 * background and darker text, and every other tab gets the gray style. Callers move the highlight
 * through setSelectPosition.
 */
package com.fenvonix.student.adapter.quickbook

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.StyleBookTabBean

class StyleBookTabAdapter : BaseQuickAdapter<StyleBookTabBean, BaseViewHolder>(R.layout.item_style_book_tab) {

    /**
     * Starts at 0, so the first tab is highlighted until a caller selects another one.
     */
    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
        // Rebinds every row, because both the old and the new selected tab must repaint.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: StyleBookTabBean) {
        holder.setText(R.id.tab_name, item.tab_name)
        if (selectPosition == getItemPosition(item)) {
            holder.setBackgroundResource(R.id.tab_name, R.drawable.bg_round_book_level_12dp)
            holder.setTextColor(
                R.id.tab_name,
                ContextCompat.getColor(context, R.color.black_cc)
            )
        } else {
            holder.setBackgroundResource(R.id.tab_name, R.drawable.bg_round_corner_gray_12dp)
            holder.setTextColor(
                R.id.tab_name,
                ContextCompat.getColor(context, R.color.black_66)
            )
        }
    }
}
