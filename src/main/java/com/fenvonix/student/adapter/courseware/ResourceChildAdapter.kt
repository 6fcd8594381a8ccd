/*
 * Draws sub-category tags with at most one selected at a time. selectPosition holds the chosen
 * index. convert compares that index with each item's list position: a match gets the blue
 * background and white text, and every other tag gets the gray bordered style with gray text.
 */
package com.fenvonix.student.adapter.courseware

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.EBookSortBean

class ResourceChildAdapter :
    BaseQuickAdapter<EBookSortBean.Obj_listEntity.Sub_listEntity, BaseViewHolder>(R.layout.item_ebook_sort_child) {
    /**
     * -1 means no tag starts selected, because no item index is negative.
     */
    private var selectPosition: Int = -1

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // Every row is rebound because the previously selected index is not kept, so a single call
        // repaints both the old and new tags.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: EBookSortBean.Obj_listEntity.Sub_listEntity) {
        holder.setText(R.id.tvTextbookTag, item.title)
        if (selectPosition == getItemPosition(item)) {
            // Both branches set the background and the color, because a recycled holder keeps
            // whatever styling its last row had.
            holder.getView<View>(R.id.tvTextbookTag).background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.getView<View>(R.id.tvTextbookTag).background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
    }
}
