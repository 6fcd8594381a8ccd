/*
 * Binds a recommended-book row from NewBookRecommendItemBean: the cover through GlideUtil, the
 * title, and a two-line tvBookInfo with the press name on the first line and publishTime on the
 * second, joined by a newline in the template.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.model.NewBookRecommendItemBean

class NewBookListAdapter :
    BaseQuickAdapter<NewBookRecommendItemBean, BaseViewHolder>(R.layout.item_new_book) {
    override fun convert(holder: BaseViewHolder, item: NewBookRecommendItemBean) {
        GlideUtil.loadBookImg(
            item.cover,
            holder.getView(com.drarero.feature.common.R.id.ivBookCover)
        )
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName)
        holder.setText(
            com.drarero.feature.epub.R.id.tvBookInfo,
            "${item.pressName}\n${item.publishTime}"
        )
    }
}
