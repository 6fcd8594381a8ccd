/*
 * Binds ebook list items into item_ebook_style_3 through data binding, then sets the classify line
 * by hand. getClassifyName builds that line by joining the optional classify title with the
 * formatted collect count.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ItemEbookStyle3Binding
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.cyronia.base.ext.isVisible

class EBookStyle3Adapter : BaseQuickAdapter<EbookListItemBean, BaseDataBindingHolder<ItemEbookStyle3Binding>>(R.layout.item_ebook_style_3) {
    override fun convert(holder: BaseDataBindingHolder<ItemEbookStyle3Binding>, item: EbookListItemBean) {
        holder.dataBinding?.let {
            it.item = item
            it.tvBookClassifyName.text = getClassifyName(item)
            // getClassifyName runs a second time here; it gives the same string as the line above,
            // because it only reads the item.
            it.tvBookClassifyName.isVisible(getClassifyName(item).isNotEmpty())
            it.executePendingBindings()
        }
    }

    /**
     * With title "Math" and bookCollectNum 12, this returns "Math·" plus the book_collect_size
     * text formatted with 12. A null title returns the count text alone, with no separator.
     */
    private fun getClassifyName(item: EbookListItemBean): String {
        item.bookClassifyTitle?.let {
            return it + "·" + context.resources.getString(R.string.book_collect_size, item.bookCollectNum)
        }
        return context.resources.getString(R.string.book_collect_size, item.bookCollectNum)
    }
}
