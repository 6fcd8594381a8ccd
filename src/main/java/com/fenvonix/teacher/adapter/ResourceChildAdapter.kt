/*
 * Shows second-level category tags with at most one highlighted. Each convert compares
 * selectPosition with the item's position and picks either a blue filled background with white
 * text or a grey bordered background with black_99 text.
 */
package com.fenvonix.teacher.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ClassifyChildItemBean

/**
 *Ebook2级分类adapter
 */
class ResourceChildAdapter : BaseQuickAdapter<ClassifyChildItemBean,
    BaseViewHolder>(R.layout.item_ebook_sort_child) {
    /**
     * Starts at -1 so no tag is highlighted until setSelectPosition is called.
     */
    private var selectPosition = -1//选中position

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // Every row is rebound, so both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ClassifyChildItemBean) {
        holder.setText(R.id.tvTextbookTag, item.title)
        // getItemPosition finds the item by equality, so equal items share the first one's index.
        if (selectPosition == getItemPosition(item)) {
            holder.getView<View>(R.id.tvTextbookTag)
                .background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.getView<View>(R.id.tvTextbookTag)
                .background =
                ContextCompat.getDrawable(context, R.drawable.bg_round_corner_border_gray_16dp)
            holder.getView<TextView>(R.id.tvTextbookTag)
                .setTextColor(ContextCompat.getColor(context, R.color.black_99))
        }
    }
}
