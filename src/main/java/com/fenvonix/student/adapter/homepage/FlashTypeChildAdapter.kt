/*
 * Draws the second-level option tags inside one condition group. Selection lives on each bean's
 * isSelect, so this adapter only reflects that flag. Changing the flag and refreshing the list is
 * left to whoever owns the list.
 */
package com.fenvonix.student.adapter.homepage

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.FlashConditionBean

/**
 * 闪课主页-搜索-分类条件二级
 */

class FlashTypeChildAdapter :
    BaseQuickAdapter<FlashConditionBean.ListBeanXX.ListBeanX.ListBean, BaseViewHolder>(
        R.layout.item_flash_type_child
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: FlashConditionBean.ListBeanXX.ListBeanX.ListBean
    ) {
        holder.setText(R.id.tag_name, item.title)
        // Both branches set the background and the text colour, so a recycled tag never keeps the
        // previous option's highlight.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.tag_name, R.drawable.bg_round_corner_blue_14dp)
            holder.setTextColor(R.id.tag_name, ContextCompat.getColor(context, R.color.white))
        } else {
            holder.setBackgroundResource(R.id.tag_name, R.drawable.bg_round_corner_gray_14dp)
            holder.setTextColor(R.id.tag_name, ContextCompat.getColor(context, R.color.black_66))
        }
    }
}
