/*
 * Lists a book's supporting resources, one title per row.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.model.BookSupportResourceItemBean
import com.fenvonix.student.R

/**
 * 教材配套资源: one resource title a row.
 */
class BookSourceAdapter : BaseQuickAdapter<BookSupportResourceItemBean, BaseViewHolder>(R.layout.item_book_source) {

    /**
     * BaseQuickAdapter calls this for each bound row, and it writes the bean's title into
     * R.id.source_name.
     */
    override fun convert(holder: BaseViewHolder, item: BookSupportResourceItemBean) {
        holder.setText(R.id.source_name, item.title)
    }
}
