/*
 * Renders top-level categories as a list with one highlighted row. selectPosition starts at 0, so
 * the first row is highlighted before any call. setSelectPosition stores the new index and
 * refreshes only the old and new rows. convert compares the stored index with the item's position
 * to choose white or page-background colors.
 */
package com.fenvonix.student.adapter.courseware

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.EBookSortBean

class ResourceParentAdapter :
    BaseQuickAdapter<EBookSortBean.Obj_listEntity, BaseViewHolder>(R.layout.item_ebook_sort_parent) {

    private var selectPosition = 0

    fun setSelectPosition(selectPosition: Int) {
        // Keeping the previous index means only two rows rebind. For example, moving from 0 to 3
        // notifies rows 0 and 3, and passing the current index notifies that row twice.
        val old = this.selectPosition
        this.selectPosition = selectPosition
        notifyItemChanged(old)
        notifyItemChanged(selectPosition)
    }

    override fun convert(holder: BaseViewHolder, item: EBookSortBean.Obj_listEntity) {
        // An empty or null title clears the text for this row.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tvEBookSortParentName, item.title)
        } else {
            holder.setText(R.id.tvEBookSortParentName, "")
        }
        // getItemPosition gives the index of the first equal element, so duplicates share the
        // first one's highlight state.
        if (selectPosition == getItemPosition(item)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.getView<TextView>(R.id.tvEBookSortParentName)
                .setTextColor(ContextCompat.getColor(context, R.color.black_cc))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
            holder.getView<TextView>(R.id.tvEBookSortParentName)
                .setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }

}
