/*
 * Binds each FunctionEntranceTwoData into an item_function_entrance_two card. The item supplies
 * the card's background resource, a name, a child name and an icon resource id. The icon id is
 * resolved to a drawable through the adapter's context.
 */
package com.fenvonix.student.mvvm.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.FunctionEntranceTwoData

class FunctionEntranceTwoAdapter(current: MutableList<FunctionEntranceTwoData>) :
    BaseQuickAdapter<FunctionEntranceTwoData, BaseViewHolder>(R.layout.item_function_entrance_two, current) {
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceTwoData) {
        // The background is set on the whole row view, so each card can have its own background
        // resource.
        holder.itemView.setBackgroundResource(item.bg)
        holder.setText(R.id.tvFunctionName,item.name)
        holder.setText(R.id.tvFunctionChildName,item.childName)
        // ContextCompat resolves the icon resource id with the adapter's context, which
        // BaseQuickAdapter provides once the adapter is attached to a RecyclerView.
        holder.setImageDrawable(R.id.ivIcon, ContextCompat.getDrawable(context,item.icon))
    }
}
