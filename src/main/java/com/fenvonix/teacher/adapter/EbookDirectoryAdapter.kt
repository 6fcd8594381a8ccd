/*
 * Binds each BookCatalogListBean into item_ebook_directory through data binding. The layout's
 * expressions draw the fields, and executePendingBindings applies them immediately.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookDirectoryBinding
import com.fenvonix.teacher.data.bean.BookCatalogListBean

/**
 * 电子书目录
 */
class EbookDirectoryAdapter :
    BaseQuickAdapter<BookCatalogListBean, BaseDataBindingHolder<ItemEbookDirectoryBinding>>(
        R.layout.item_ebook_directory
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookDirectoryBinding>,
        item: BookCatalogListBean
    ) {
        // dataBinding is null when the inflated view has no binding; the row is then left unbound.
        holder.dataBinding?.let {
            it.item = item
            it.executePendingBindings()
        }
    }
}
