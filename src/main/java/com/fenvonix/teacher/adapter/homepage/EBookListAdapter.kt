/*
 * Binds electronic-textbook list entries to the shared textbook row layout. It shows the cover,
 * the name, and the author and publisher under their labels.
 */
package com.fenvonix.teacher.adapter.homepage

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.ElectronicTextbookListItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * 电子教材列表适配器
 *
 */
class EBookListAdapter : BaseQuickAdapter<ElectronicTextbookListItemBean, BaseViewHolder>(
    R.layout.item_textbook
) {
    /**
     * Every text field is written in both branches, so a recycled row never keeps values from an
     * earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: ElectronicTextbookListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(R.id.tvBookName, item.bookName)
        } else {
            holder.setText(R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            // String.format with "作者:%s" gives the same result as concatenation, for example
            // author "Li" becomes "作者:Li".
            holder.setText(R.id.tvBookAuthor, String.format("作者:%s", item.author))
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.pressName)) {
            holder.setText(R.id.tvBookPress, String.format("出版社:%s", item.pressName))
        } else {
            holder.setText(R.id.tvBookPress, "出版社:")
        }
    }
}
