/*
 * Shows a list of tag strings in which the last position uses item_add_tag as type 0 and every
 * other position uses item_add_tag_2 as type 1; convert styles and labels only the type 1 rows.
 */
package com.fenvonix.student.adapter

import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R

class BookListTagAdapter : BaseDelegateMultiAdapter<String, BaseViewHolder>() {

    init {
        //设置多布局
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<String>() {
            override fun getItemType(data: List<String>, position: Int): Int {
                // Only the last index maps to type 0; with three items, positions 0 and 1 are type
                // 1 and position 2 is type 0.
                return if (position == data.size - 1) 0 else 1
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_add_tag)
            ?.addItemType(1, R.layout.item_add_tag_2)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Type 0 rows get no binding, so the string at the last position is not written to any
        // view.
        when (holder.itemViewType) {
            1 -> {
                holder.itemView.background = GradientDrawable().apply {
                    this.setColor(context.getColor(R.color.color_eff6ff))
                    this.cornerRadius = (4 * context.resources.displayMetrics.density).toInt().toFloat()
                }
                holder.setText(R.id.tvTagName, item)
            }
        }
    }
}
