/*
 * Binds each EbookListItemBean into the item_ebook_style_2 layout through data binding, so the
 * layout's own expressions draw every field and no view is set by hand.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookStyle2Binding
import com.fenvonix.teacher.data.bean.EbookListItemBean

class EBookStyle2Adapter : BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle2Binding>>(R.layout.item_ebook_style_2) {
    override fun convert(holder: BaseDataBindingHolder<ItemEbookStyle2Binding>, item: EbookListItemBean) {
        holder.dataBinding?.let {
            it.item = item
            // Applies the new item at once instead of on the next frame, so a recycled row never
            // briefly shows the previous book.
            it.executePendingBindings()
        }
    }
}
