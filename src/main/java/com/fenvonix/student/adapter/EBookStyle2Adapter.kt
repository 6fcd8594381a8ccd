/*
 * Binds each book row only by handing the item to its data-binding layout.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ItemEbookStyle2Binding

class EBookStyle2Adapter :
    BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle2Binding>>(R.layout.item_ebook_style_2) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookStyle2Binding>,
        item: EbookListItemBean
    ) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
