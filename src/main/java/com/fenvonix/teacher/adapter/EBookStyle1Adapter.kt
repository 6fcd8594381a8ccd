/*
 * Binds style-1 e-book rows. Each row shows either the regular price alone or a discounted price
 * with the old price struck through.
 */
package com.fenvonix.teacher.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookStyle1Binding
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.cyronia.base.ext.setPriceText

class EBookStyle1Adapter :
    BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle1Binding>>
    (R.layout.item_ebook_style_1) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookStyle1Binding>,
        item: EbookListItemBean
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // A discount of exactly "0.00" shows only the regular price through the ebook_price
            // string and hides the old price. A null discount does not equal "0.00", so it takes
            // the else branch.
            if (item.bookDiscountPrice.equals("0.00")) {
                tvBookNowPrice.text = context.resources.getString(R.string.ebook_price, item.bookPrice)
                tvBookOldPrice.visibility = View.GONE
            } else {
                // With a null discount this block is skipped and tvBookNowPrice keeps its current
                // text.
                item.bookDiscountPrice?.let { bookDiscountPrice ->
                    tvBookNowPrice.setPriceText(bookDiscountPrice)
                }
                tvBookOldPrice.visibility = View.VISIBLE
                tvBookOldPrice.setPriceText(item.bookPrice)
                // Adds the strike-through while keeping the other paint flags.
                tvBookOldPrice.paint.flags = tvBookOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            executePendingBindings()
        }
    }
}
