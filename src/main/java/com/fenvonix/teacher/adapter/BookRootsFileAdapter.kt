/*
 * Lists source files for a book, showing each name beside a fixed "查看" operation label.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookRootsItemBean

class BookRootsFileAdapter() : BaseQuickAdapter<BookRootsItemBean, BaseViewHolder>(R.layout.item_book_check_roots_file) {
    override fun convert(holder: BaseViewHolder, item: BookRootsItemBean) {
        holder.setText(R.id.tvScoreFileName,item.sourceName)
            .setText(R.id.tvOperation,"查看")
    }
}
