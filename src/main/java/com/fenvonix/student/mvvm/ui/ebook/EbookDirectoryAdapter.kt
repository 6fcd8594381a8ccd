/*
 * Binds each catalog entry to one row of the item_ebook_directory layout by setting it as the
 * binding's item variable.
 */
package com.fenvonix.student.mvvm.ui.ebook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookDirectoryBinding
import com.fenvonix.student.mvvm.data.bean.BookCatalogListBean

class EbookDirectoryAdapter : BaseQuickAdapter<BookCatalogListBean, BaseDataBindingHolder<ItemEbookDirectoryBinding>>(
    R.layout.item_ebook_directory
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookDirectoryBinding>, item: BookCatalogListBean) {
        holder.dataBinding?.apply {
            this.item = item
            // Runs the binding at once so the row shows this item's values when it is drawn, not
            // one frame later.
            executePendingBindings()
        }
    }
}
