/*
 * Binds new-book recommendations: GlideUtil loads the cover into ivBookCover, and the name goes to
 * tvBookName.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.NewBookRecommendItemBean
import com.fenvonix.student.util.GlideUtil

class NewBookListAdapter :
    BaseQuickAdapter<NewBookRecommendItemBean, BaseViewHolder>(R.layout.item_new_book) {
    override fun convert(holder: BaseViewHolder, item: NewBookRecommendItemBean) {
        GlideUtil.loadBookImg(
            context,
            item.cover,
            holder.getView(R.id.ivBookCover)
        )

        // tvBookInfo gets the press name, publish time and suitObjName joined by newlines, so they
        // appear as three lines in one view.
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookInfo, "${item.pressName}\n${item.publishTime}\n${item.suitObjName}")
    }
}
