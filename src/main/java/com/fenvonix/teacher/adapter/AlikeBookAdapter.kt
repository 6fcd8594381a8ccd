/*
 * Lists candidate books with name, ISBN, author and price, and marks at most one row with a
 * checked radio icon. The selection is kept only in selectPosition.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.AddCustomBookItemBean

class AlikeBookAdapter : BaseQuickAdapter<AddCustomBookItemBean, BaseViewHolder>(R.layout.item_alike_book) {
    /**
     * -1 means no row is selected, so every row draws the normal icon until setSelectPosition is
     * called.
     */
    private var selectPosition = -1
    override fun convert(holder: BaseViewHolder, item: AddCustomBookItemBean) {
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookIsbn, "ISBN：${item.isbn}")
            .setText(R.id.tvBookAuthor, "作者：${item.author}")
            .setText(R.id.tvBookPrice, "¥ ${item.originalPrice}")
        if (selectPosition == getItemPosition(item)) {
            holder.setImageResource(R.id.ivBookSelect, R.mipmap.ic_radio_checked)
        } else {
            holder.setImageResource(R.id.ivBookSelect, R.mipmap.ic_radio_normal)
        }
    }

    fun setSelectPosition(selectPosition: Int) {
        val oldPosition = this.selectPosition
        this.selectPosition = selectPosition
        // Both the old row and the new row are redrawn, so the old one clears its check. For
        // example, moving from 2 to 5 rebinds rows 2 and 5.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectPosition)
    }
}
