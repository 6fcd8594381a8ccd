/*
 * Shows the function entrance cards given at construction. Each card has its own background
 * resource, a name, a sub-name and an icon.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.FunctionEntranceTwoData

class FunctionEntranceTwoAdapter(current: MutableList<FunctionEntranceTwoData>) : BaseQuickAdapter<FunctionEntranceTwoData,BaseViewHolder>(R.layout.item_function_entrance_two,current) {
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceTwoData) {
        // The background comes from each item, so cards can differ. item.bg must be a resource ID
        // that setBackgroundResource accepts.
        holder.itemView.setBackgroundResource(item.bg)
        holder.setText(R.id.tvFunctionName,item.name)
        holder.setText(R.id.tvFunctionChildName,item.childName)
        holder.setImageDrawable(R.id.ivIcon,ContextCompat.getDrawable(context,item.icon))
    }
}
