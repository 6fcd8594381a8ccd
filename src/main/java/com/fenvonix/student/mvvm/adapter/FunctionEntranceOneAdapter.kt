/*
 * Shows each FunctionEntranceOneData in an item_function_entrance_one row. The row has one name
 * TextView that carries both the item's icon, passed to setLeftDrawable, and the item's name as
 * text.
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.mvvm.data.bean.FunctionEntranceOneData

class FunctionEntranceOneAdapter(current: MutableList<FunctionEntranceOneData>) :
    BaseQuickAdapter<FunctionEntranceOneData, BaseViewHolder>(R.layout.item_function_entrance_one, current) {
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceOneData) {
        // The icon is set on the same TextView as the name, so this layout row needs no separate
        // image view.
        holder.getView<TextView>(R.id.tvFunctionName).setLeftDrawable(item.functionIcon)
        holder.setText(R.id.tvFunctionName,item.functionName)
    }
}
