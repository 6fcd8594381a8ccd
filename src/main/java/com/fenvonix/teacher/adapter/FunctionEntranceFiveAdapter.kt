/*
 * Shows the function entrances given at construction. Each row gets a name, an icon resource and
 * two optional badges driven by flags.
 */
package com.fenvonix.teacher.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.FunctionEntranceFiveData

class FunctionEntranceFiveAdapter(current: MutableList<FunctionEntranceFiveData>) : BaseQuickAdapter<FunctionEntranceFiveData,BaseViewHolder>(R.layout.item_function_entrance_five,current) {
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceFiveData) {
        holder.setText(R.id.tvFunctionEntrance,item.name)
        // item.icon must be a drawable resource ID, because ContextCompat resolves it against this
        // adapter's context.
        holder.setImageDrawable(R.id.ivFunctionEntrance,ContextCompat.getDrawable(context,item.icon))
        // The unread dot shows only when showRedTag is true. The NEW mark on the next line follows
        // showNewTag the same way.
        holder.setGone(R.id.vUnReadTag,!item.showRedTag)
        holder.setGone(R.id.ivNew,!item.showNewTag)
    }
}
