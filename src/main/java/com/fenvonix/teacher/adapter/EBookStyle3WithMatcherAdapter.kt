/*
 * Binds the same style-3 row as the plain style-3 list and also highlights a search keyword inside
 * the book name through matcherSearchTitle. Set keyWord before the list is bound or refreshed.
 * Rows already drawn keep their old highlight until they are bound again.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookStyle3Binding
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.ext.matcherSearchTitle
import com.cyronia.base.ext.isVisible

class EBookStyle3WithMatcherAdapter : BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle3Binding>>(R.layout.item_ebook_style_3) {
    /**
     * Search term handed to matcherSearchTitle for every row. It may be null, and it is read only
     * when a row is bound.
     */
    var keyWord:String? = null
    override fun convert(holder: BaseDataBindingHolder<ItemEbookStyle3Binding>, item: EbookListItemBean) {
        holder.dataBinding?.let {
            it.item = item
            it.tvBookClassifyName.text = getClassifyName(item)
            it.tvBookClassifyName.isVisible(getClassifyName(item).isNotEmpty())
            // Receives the raw bookName together with keyWord, so the highlight follows whatever
            // term is current when this row is converted.
            it.tvBookName.matcherSearchTitle(item.bookName,keyWord)
            it.executePendingBindings()
        }
    }

    /**
     * A title "Math" with count 3 yields "Math·" plus book_collect_size formatted with 3. A null
     * title returns only the count text.
     */
    private fun getClassifyName(item: EbookListItemBean): String {
        item.bookClassifyTitle?.let {
            return it + "·" + context.resources.getString(R.string.book_collect_size, item.bookCollectNum)
        }
        return context.resources.getString(R.string.book_collect_size, item.bookCollectNum)
    }
}
