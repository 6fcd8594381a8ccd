/*
 * Binds source-file rows: tvScoreFileName shows sourceName and tvOperation always shows the same
 * fixed label, whatever the item.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookRootsItemBean

class BookRootsFileAdapter() : BaseQuickAdapter<BookRootsItemBean, BaseViewHolder>(R.layout.item_book_check_roots_file) {
    override fun convert(holder: BaseViewHolder, item: BookRootsItemBean) {
        holder
            .setText(R.id.tvScoreFileName,item.sourceName)
            .setText(R.id.tvOperation,"查看")
    }
}
