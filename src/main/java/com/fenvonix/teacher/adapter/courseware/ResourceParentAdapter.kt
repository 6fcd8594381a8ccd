/*
 * Shows parent categories with one selected row on a white background with darker text and the
 * rest on the page background with lighter gray text. setSelectPosition moves the selection and
 * redraws only the old and new rows.
 */
package com.fenvonix.teacher.adapter.courseware

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.network.data.CommonClassifyParentItemBean

class ResourceParentAdapter :
    BaseQuickAdapter<CommonClassifyParentItemBean, BaseViewHolder>(R.layout.item_ebook_sort_parent) {

    /**
     * Starts at 0, so the first category is highlighted before any call.
     */
    private var selectPosition: Int = 0

    fun setSelectPosition(selectPosition: Int) {
        val oldPosition = this.selectPosition
        this.selectPosition = selectPosition
        // Both rows are notified so the old one loses its highlight; moving from 2 to 5 rebinds
        // rows 2 and 5 only.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectPosition)
    }

    override fun convert(holder: BaseViewHolder, item: CommonClassifyParentItemBean) {
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvEBookSortParentName, item.title)
        }

        // Matches the stored index against the item's index in the data list, not the holder's
        // position.
        if (selectPosition == getItemPosition(item)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, com.just.agentweb.R.color.white))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context, R.color.black_cc))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
            holder.getView<TextView>(R.id.tvEBookSortParentName).setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }

}
