/*
 * Shows a list of tag strings in which the final element is rendered as the add entry with
 * item_add_tag, and every earlier element as a tag chip with item_add_tag_2. The view type comes
 * from position alone, so callers must keep the add placeholder as the last element; a one-item
 * list shows only the add entry.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class BookListTagAdapter : BaseDelegateMultiAdapter<String, BaseViewHolder>() {

    init {
        // The last item is the "add" entry, every other item is a tag
        multiTypeDelegate = object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                return if (position == data.size - 1) 0 else 1
            }

        }.apply {
            addItemType(0, R.layout.item_add_tag)
            addItemType(1, R.layout.item_add_tag_2)
        }
    }


    override fun convert(holder: BaseViewHolder, item: String) {


        if (holder.itemViewType == 1) {
            holder.itemView.background = GradientDrawable().apply {
                setColor(context.getColor(R.color.color_eff6ff))
                // The radius is 4dp cut to whole pixels; at density 2.75 it becomes 11px.
                val radius = (context.resources.displayMetrics.density * 4).toInt().toFloat()
                cornerRadius = radius
            }

            holder.setText(R.id.tvTagName, item)
        }

    }
}
