/*
 * Shows entrance items from a list that the caller passes in, with each name written into one
 * TextView that also gets the item's icon through setLeftDrawable.
 */
package com.fenvonix.student.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.FunctionEntranceOneData
import com.cyronia.base.ext.setLeftDrawable

/**
 * 功能入口
 * data 由外部传入
 */
class FunctionEntranceOneAdapter(current: MutableList<FunctionEntranceOneData>) :
    BaseQuickAdapter<FunctionEntranceOneData, BaseViewHolder>(
        R.layout.item_function_entrance_one, current
    ) {


    override fun convert(holder: BaseViewHolder, item: FunctionEntranceOneData) {
        // The icon and the text go to the same view tvFunctionName, so no separate ImageView is
        // used.
        holder.getView<TextView>(R.id.tvFunctionName).setLeftDrawable(item.functionIcon)
        holder.setText(R.id.tvFunctionName, item.functionName)
    }
}
