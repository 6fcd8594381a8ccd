/*
 * Binds a book row through data binding and adds a line with the classification title and collect
 * count, hidden when that text is empty.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ItemEbookStyle3Binding
import com.cyronia.base.ext.isVisible

/**
 * 描述：电子图书列表条目 样式3
 *
 **/
class EBookStyle3Adapter :
    BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle3Binding>>(R.layout.item_ebook_style_3) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookStyle3Binding>,
        item: EbookListItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            tvBookClassifyName.text = getClassifyName(item)
            // The label is built again here, so the visibility matches the text set just above.
            tvBookClassifyName.isVisible(getClassifyName(item).isNotEmpty())
            executePendingBindings()
        }
    }


    /**
     * With a title "T", the label is "T·" followed by the formatted book_collect_size string. With
     * no title, it is only the count string.
     */
    private fun getClassifyName(item: EbookListItemBean): String =
        item.bookClassifyTitle?.let {
            "${it}·${context.resources.getString(R.string.book_collect_size, item.bookCollectNum)}"
        } ?: context.resources.getString(R.string.book_collect_size, item.bookCollectNum)

}
