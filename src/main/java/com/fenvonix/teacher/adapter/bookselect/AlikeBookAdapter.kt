/*
 * Renders a list of similar books, each showing name, ISBN, author and price with a radio icon,
 * and keeps one chosen row. The caller picks a row through setSelectPosition, which refreshes the
 * old and new rows so that convert redraws their icons.
 */
package com.fenvonix.teacher.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.AddCustomBookItemBean

/**
 * 相类似的教材
 */
class AlikeBookAdapter :
    BaseQuickAdapter<AddCustomBookItemBean, BaseViewHolder>(
        R.layout.item_alike_book,
        null
    ) {
    /**
     * Adapter position of the chosen row. The value -1 means no row is chosen, so every icon
     * starts unchecked.
     */
    private var selectPosition = -1
    override fun convert(holder: BaseViewHolder, item: AddCustomBookItemBean) {
        holder.setText(R.id.tvBookName, item.bookName)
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
        val lastSelectPosition = this.selectPosition
        this.selectPosition = selectPosition
        // The old row is refreshed so its check is cleared, and the new row so its check appears.
        notifyItemChanged(lastSelectPosition)
        notifyItemChanged(selectPosition)
    }
}
