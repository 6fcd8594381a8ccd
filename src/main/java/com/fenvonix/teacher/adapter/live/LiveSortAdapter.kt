/*
 * Lists sort options in item_live_sort and marks one of them with sort_img; callers set
 * selectPosition to move the mark.
 */
package com.fenvonix.teacher.adapter.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.live.SortBean

class LiveSortAdapter : BaseQuickAdapter<SortBean, BaseViewHolder>(R.layout.item_live_sort) {

    /**
     * Defaults to the first row. Each assignment rebinds all rows so the old mark clears, and a
     * value outside the list marks none.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SortBean) {
        holder.setText(R.id.sort_name, item.sortName)
        holder.setVisible(R.id.sort_img, getItemPosition(item) == selectPosition)

    }
}
