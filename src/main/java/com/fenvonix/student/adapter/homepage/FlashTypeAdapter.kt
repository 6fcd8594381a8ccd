/*
 * Shows the top-level category tags on the flash search screen. Only one tag can be highlighted at
 * a time, and it is tracked by the index selectPosition rather than by a flag on each bean.
 * Setting that index redraws the whole list.
 */
package com.fenvonix.student.adapter.homepage

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.FlashConditionBean

/**
 * 闪课主页-搜索-分类
 */

class FlashTypeAdapter :
    BaseQuickAdapter<FlashConditionBean.ListBeanXX, BaseViewHolder>(
        R.layout.item_flash_type
    ) {
    /**
     * -1 不选分类
     */
    var selectPosition = -1
        set(value) {
            field = value
            // A full refresh lets the previously highlighted row return to grey as well as styling
            // the new one.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: FlashConditionBean.ListBeanXX) {
        holder.setText(R.id.tag_name, item.title)
        // The selected index is compared with this item's position in data. With the default of -1
        // no row matches, so every tag is grey.
        if (selectPosition == getItemPosition(item)) {
            holder.setBackgroundResource(R.id.tag_name, R.drawable.bg_round_corner_blue_14dp)
            holder.setTextColor(R.id.tag_name, ContextCompat.getColor(context, R.color.white))
        } else {
            holder.setBackgroundResource(R.id.tag_name, R.drawable.bg_round_corner_gray_14dp)
            holder.setTextColor(R.id.tag_name, ContextCompat.getColor(context, R.color.black_66))
        }
    }
}
