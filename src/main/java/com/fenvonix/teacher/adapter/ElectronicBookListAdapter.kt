/*
 * Binds electronic textbook rows with a cover, name, author and press. Every text is written on
 * every bind, even when its value is empty.
 */
package com.fenvonix.teacher.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.ElectronicTextbookListItemBean

/**
 * 电子教材列表适配器
 */
class ElectronicBookListAdapter :
    BaseQuickAdapter<ElectronicTextbookListItemBean, BaseViewHolder>(R.layout.item_textbook) {

    override fun convert(holder: BaseViewHolder, item: ElectronicTextbookListItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        // TextUtils.isEmpty is true for null or empty, so the name is cleared rather than leaving
        // a recycled row's old name.
        if (!TextUtils.isEmpty(item.bookName)) {
            holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        } else {
            holder.setText(com.drarero.feature.common.R.id.tvBookName, "")
        }
        if (!TextUtils.isEmpty(item.author)) {
            // With a value such as X, the line reads 作者:X; an empty or null author leaves just the
            // 作者: prefix.
            val author = String.format("作者:%s", item.author)
            holder.setText(R.id.tvBookAuthor, author)
        } else {
            holder.setText(R.id.tvBookAuthor, "作者:")
        }
        if (!TextUtils.isEmpty(item.pressName)) {
            // The press line follows the same rule with the 出版社: prefix.
            val press = String.format("出版社:%s", item.pressName)
            holder.setText(R.id.tvBookPress, press)
        } else {
            holder.setText(R.id.tvBookPress, "出版社:")
        }
    }
}
