/*
 * Book rows like EBookStyle3Adapter, but the name view is filled by matcherSearchTitle with the
 * book name and the current keyWord.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ItemEbookStyle3Binding
import com.fenvonix.student.ext.matcherSearchTitle
import com.cyronia.base.ext.isVisible

/**
 * 类描述：图书列表adapter，书名中高亮搜索关键字
 *
 */
class EBookStyle3WithMatcherAdapter :
    BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle3Binding>>(R.layout.item_ebook_style_3) {

    /**
     * Read on every bind. Rows already bound keep the old keyword until they are bound again.
     */
    var keyWord: String? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemEbookStyle3Binding>,
        item: EbookListItemBean
    ) {
        holder.dataBinding?.apply {
            this.item = item
            tvBookClassifyName.text = getClassifyName(item)
            tvBookClassifyName.isVisible(getClassifyName(item).isNotEmpty())
            // Runs after the item is assigned and before the pending bindings are applied.
            tvBookName.matcherSearchTitle(item.bookName, keyWord)
            executePendingBindings()
        }
    }


    /**
     * With a title "T", the label is "T·" followed by the collect-count string. A null title
     * leaves only the count string.
     */
    private fun getClassifyName(item: EbookListItemBean): String =
        item.bookClassifyTitle?.let {
            "${it}·${context.resources.getString(R.string.book_collect_size, item.bookCollectNum)}"
        } ?: context.resources.getString(R.string.book_collect_size, item.bookCollectNum)

}
