/*
 * Binds a featured book item into the item_press_major_book row with its cover, book name and
 * publisher name. The emphasis badge shows only when is_top equals 1. Any other value hides it, so
 * a recycled row never keeps the badge of a previous item.
 */
package com.fenvonix.student.adapter.press

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.press.PressMajorBookItem
import com.drarero.base.utils.GlideUtil

class PressChoicenessBookAdapter :
    BaseQuickAdapter<PressMajorBookItem, BaseViewHolder>(R.layout.item_press_major_book) {
    override fun convert(holder: BaseViewHolder, item: PressMajorBookItem) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.book_name)
            .setText(R.id.press_name, item.press_name)
        if (item.is_top == 1) {
            holder.setVisible(R.id.book_emphasis_img, true)
        } else {
            holder.setVisible(R.id.book_emphasis_img, false)
        }
    }
}
