/*
 * Shows first-level categories with one row marked as selected. In convert, selectPosition is
 * compared with each item's position: the match gets a white background and black_cc text, and the
 * rest get home_page_bg with black_66 text.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonClassifyItemBean

/**
 *Ebook一级分类adapter
 */
class ResourceParentAdapter : BaseQuickAdapter<CommonClassifyItemBean,
        BaseViewHolder>(R.layout.item_ebook_sort_parent) {
    /**
     * Defaults to 0, so the first row appears selected before any call to setSelectPosition.
     */
    private var selectPosition = 0  //选中的position

    fun setSelectPosition(selectPosition: Int) {
        val i = this.selectPosition
        this.selectPosition = selectPosition
        // Only the old and new rows are rebound; moving from 0 to 3 refreshes rows 0 and 3, and
        // choosing the current row refreshes it twice.
        notifyItemChanged(i)
        notifyItemChanged(selectPosition)
    }

    override fun convert(holder: BaseViewHolder, item: CommonClassifyItemBean) {
        // An empty title clears the text.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvEBookSortParentName, item.title)
        } else {
            holder.setText(R.id.tvEBookSortParentName, "")
        }
        if (selectPosition == getItemPosition(item)) {
            holder.itemView
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_cc
                )
            )
        } else {
            holder.itemView
                .setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_66
                )
            )
        }
    }
}
