/*
 * Shows entrance cards from a list the caller supplies: each card takes its background from
 * item.bg, with a name, a sub name and an icon drawable.
 */
package com.fenvonix.student.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.FunctionEntranceTwoData

/**
 * 功能入口
 * data 由外部传入
 */
class FunctionEntranceTwoAdapter(current: MutableList<FunctionEntranceTwoData>) :
    BaseQuickAdapter<FunctionEntranceTwoData, BaseViewHolder>(
        R.layout.item_function_entrance_two, current
    ) {


    /**
     * Setting the background on each bind replaces the previous item's background when the row is
     * recycled.
     */
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceTwoData) {
        //背景
        holder.itemView.setBackgroundResource(item.bg)
        holder.setText(R.id.tvFunctionName, item.name)
        holder.setText(R.id.tvFunctionChildName, item.childName)
        // item.icon must be a valid drawable resource id for ContextCompat.getDrawable to resolve.
        holder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(context, item.icon))
    }


}
