/*
 * Binds a book row through data binding and sets the price text by hand. A discount price of
 * exactly "0.00" shows only the list price. Any other discount shows the discount as the current
 * price and the list price struck through.
 */
package com.fenvonix.student.adapter

import android.graphics.Paint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ItemEbookStyle1Binding
import com.cyronia.base.ext.setPriceText

/**
 * 描述：图书列表条目 样式1
 * 带有优惠价格
 **/
class EBookStyle1Adapter :
    BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle1Binding>>(R.layout.item_ebook_style_1) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookStyle1Binding>,
        item: EbookListItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            // The match is an exact string: "0", "0.0" or null all take the discount branch. With
            // null, the current-price text is not set.
            if (item.bookDiscountPrice.equals("0.00")) {
                //优惠价格为0 则不显示优惠价格的 布局
                tvBookNowPrice.text = context.resources.getString(R.string.ebook_price, item.bookPrice)
                tvBookOldPrice.visibility = View.GONE
            } else {
                //设置价格，原价加删除线
                item.bookDiscountPrice?.let { tvBookNowPrice.setPriceText(it) }
                tvBookOldPrice.visibility = View.VISIBLE
                tvBookOldPrice.setPriceText(item.bookPrice)
                // Adds the strike-through while keeping the other paint flags on the view.
                tvBookOldPrice.paint.flags = tvBookOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Applies the pending bindings now, so the recycled row shows this item before it is
            // drawn.
            executePendingBindings()
        }
    }
}
