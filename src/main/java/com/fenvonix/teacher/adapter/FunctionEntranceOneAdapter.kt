/*
 * Binds a list of function entries, each shown as one text view with its name and an icon. The
 * list is passed in at construction and handed to the base adapter. convert sets the icon through
 * the setLeftDrawable extension before it writes the name.
 */
package com.fenvonix.teacher.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.setLeftDrawable
import com.fenvonix.teacher.data.bean.FunctionEntranceOneData

class FunctionEntranceOneAdapter(current: MutableList<FunctionEntranceOneData>) : BaseQuickAdapter<FunctionEntranceOneData, BaseViewHolder>(R.layout.item_function_entrance_one, current){

    override fun convert(holder: BaseViewHolder, item: FunctionEntranceOneData) {
        with(holder){
            getView<TextView>(R.id.tvFunctionName).setLeftDrawable(item.functionIcon)
            setText(R.id.tvFunctionName, item.functionName)
        }
    }

}
