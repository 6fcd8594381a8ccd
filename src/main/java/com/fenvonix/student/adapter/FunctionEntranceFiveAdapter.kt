/*
 * Shows a list of entrance items that the caller passes in, each one with a name in
 * tvFunctionEntrance and an icon loaded from a drawable resource.
 */
package com.fenvonix.student.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.FunctionEntranceFiveData

/**
 * 功能入口
 * data 由外部传入
 */
class FunctionEntranceFiveAdapter(current: MutableList<FunctionEntranceFiveData>) :
    BaseQuickAdapter<FunctionEntranceFiveData, BaseViewHolder>(
        R.layout.item_function_entrance_five, current
    ) {


    /**
     * item.icon is used as a drawable resource id and resolved with the adapter's context on every
     * bind.
     */
    override fun convert(holder: BaseViewHolder, item: FunctionEntranceFiveData) {
        holder.setText(R.id.tvFunctionEntrance, item.name)
        holder.setImageDrawable(
            R.id.ivFunctionEntrance,
            ContextCompat.getDrawable(context, item.icon)
        )
    }
}
