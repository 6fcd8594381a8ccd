/*
 * Binds each BookClassifyData item into its generated row binding, so the layout's own binding
 * expressions do all the view work.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemBookClassifyBinding
import com.fenvonix.student.data.bean.BookClassifyData

class BookClassifyAdapter(data: MutableList<BookClassifyData>) :
    BaseQuickAdapter<BookClassifyData, BaseDataBindingHolder<ItemBookClassifyBinding>>(R.layout.item_book_classify, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemBookClassifyBinding>, item: BookClassifyData) {
        holder.dataBinding?.let {
            it.item = item
            // Applies the new values within this bind call rather than on a later frame, so a
            // recycled row never briefly shows the previous item. A null binding leaves the row
            // untouched.
            it.executePendingBindings()
        }
    }
}
