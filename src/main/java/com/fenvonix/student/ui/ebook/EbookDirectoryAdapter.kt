/*
 * Binds each catalog entry to its row layout through data binding. It sets the item variable and
 * flushes pending bindings at once, so a recycled row shows the new entry in this pass.
 */
package com.fenvonix.student.ui.ebook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookCatalogListBean
import com.fenvonix.student.databinding.ItemEbookDirectoryBinding

class EbookDirectoryAdapter : BaseQuickAdapter<BookCatalogListBean, BaseDataBindingHolder<ItemEbookDirectoryBinding>>(R.layout.item_ebook_directory) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookDirectoryBinding>,
        item: BookCatalogListBean
    ) {
        // A holder whose dataBinding is null is left as it was.
        holder.dataBinding?.apply {
            this.item = item
            executePendingBindings()
        }
    }
}
