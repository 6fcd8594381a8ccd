/*
 * Renders a strip of tabs where exactly one index is drawn as selected. The selected index lives
 * in the adapter: convert compares each item's position with it, and setSelectPosition moves it
 * and rebinds only the affected rows.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonCodeTabIntBean

class SelectBookTabAdapter :
    BaseQuickAdapter<CommonCodeTabIntBean, BaseViewHolder>(R.layout.item_select_book_tab) {

    /**
     * Starts at 0, so the first tab is highlighted before any call to setSelectPosition.
     */
    private var selectPosition = 0
    override fun convert(
        holder: BaseViewHolder,
        item: CommonCodeTabIntBean,
    ) {
        holder.getView<TextView>(R.id.tab_name).apply {
            text = item.showTitle
            // getItemPosition looks the item up in the adapter's data, and that index is compared
            // with the stored selection.
            if (selectPosition == getItemPosition(item)) {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme,
                    ),
                )
                setBackgroundResource(R.drawable.bg_round_course_tab_selected)
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.drarero.core.base.R.color.black_66,
                    ),
                )
                setBackgroundResource(R.drawable.bg_round_course_tab_normal)
            }
        }
    }

    /**
     * 这里是使用局部刷新优化
     */
    fun setSelectPosition(position: Int) {
        // The old index is saved before overwriting so it can still be refreshed. For example,
        // moving from 0 to 2 rebinds rows 0 and 2 and nothing else.
        val oldSelectPosition = selectPosition
        selectPosition = position
        notifyItemChanged(oldSelectPosition)
        notifyItemChanged(position)
    }
}
