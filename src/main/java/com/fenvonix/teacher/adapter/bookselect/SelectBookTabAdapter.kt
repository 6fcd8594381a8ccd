/*
 * Renders course tabs as text labels. The tab at one stored position is highlighted with the main
 * theme color and a selected background, and the others use the normal style. setSelectPosition
 * moves the highlight by refreshing only the old and new positions.
 */
package com.fenvonix.teacher.adapter.bookselect

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.bookselect.CourseTabBean

/**
 * 选书tab
 */
class SelectBookTabAdapter : BaseQuickAdapter<CourseTabBean, BaseViewHolder>(R.layout.item_select_book_tab, null) {
    /**
     * Starts at 0, so the first tab is highlighted before setSelectPosition is ever called.
     */
    private var selectPosition = 0
    override fun convert(holder: BaseViewHolder, item: CourseTabBean) {
        val textName = holder.getView<TextView>(R.id.tab_name)
        textName.text = item.title
        if (selectPosition == getItemPosition(item)) {
            textName.setTextColor(ContextCompat.getColor(textName.context, R.color.app_color_main_theme))
            textName.setBackgroundResource(R.drawable.bg_round_course_tab_selected)
        } else {
            textName.setTextColor(ContextCompat.getColor(textName.context, R.color.black_66))
            textName.setBackgroundResource(R.drawable.bg_round_course_tab_normal)
        }
    }

    fun setSelectPosition(selectPosition: Int) {
        val lastSelectPosition = this.selectPosition
        this.selectPosition = selectPosition
        // The old row is refreshed to drop its highlight, and the new row to gain it. No other
        // rows are rebound.
        notifyItemChanged(lastSelectPosition)
        notifyItemChanged(selectPosition)
    }
}
