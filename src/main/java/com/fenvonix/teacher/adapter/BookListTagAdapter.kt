/*
 * Shows a list of tag strings in which the last position always uses the add-tag layout and every
 * earlier position uses the tag-chip layout.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.dp4
import com.drarero.base.ext.setRoundRectBg

class BookListTagAdapter():BaseDelegateMultiAdapter<String,BaseViewHolder>(){
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>(){
            // The type depends only on position, so for ["a","b","c"] positions 0 and 1 are chips
            // and "c" takes the add layout.
            override fun getItemType(data: List<String>, position: Int): Int {
                return if (position == data.size-1){
                    0
                }else{
                    1
                }
            }
        })
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_add_tag)
            ?.addItemType(1, R.layout.item_add_tag_2)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Only chips are bound, each with a rounded color_eff6ff background and its text; the last
        // item's string is never displayed.
        if (holder.itemViewType == 1){
            holder.itemView.setRoundRectBg(context.getColor(R.color.color_eff6ff), dp4)
            holder.setText(R.id.tvTagName,item)
        }

    }
}
