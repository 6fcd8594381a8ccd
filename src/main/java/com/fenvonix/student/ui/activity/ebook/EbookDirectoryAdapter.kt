/*
 * Binds each catalog entry of an ebook to one row of the directory list by handing the bean to
 * that row's generated data binding.
 */
package com.fenvonix.student.ui.activity.ebook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookCatalogListBean
import com.fenvonix.student.databinding.ItemEbookDirectoryBinding

// 电子图书对应目录
class EbookDirectoryAdapter : BaseQuickAdapter<BookCatalogListBean, BaseDataBindingHolder<ItemEbookDirectoryBinding>>(R.layout.item_ebook_directory) {
    override fun convert(holder:  BaseDataBindingHolder<ItemEbookDirectoryBinding>, item: BookCatalogListBean) {
        // dataBinding is nullable, so a row whose view has no binding stays empty;
        // executePendingBindings applies the item immediately, so a recycled row never shows its
        // previous entry.
        holder.dataBinding?.let {  binding->
            binding.item=item
            binding.executePendingBindings()
        }
    }
}
