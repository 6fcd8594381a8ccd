/*
 * Binds each book in a competition entry's book list to a row showing its cover and name, loading
 * the image through the base module's GlideUtil, which is called without a context.
 */
package com.fenvonix.student.adapter.event

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.event.TeachingResultsBean
import com.drarero.base.utils.GlideUtil

/**
 * @desc 参赛作品作者作品列表适配器
 */
class TeachingBookAdapter : BaseQuickAdapter<TeachingResultsBean.BookListBean, BaseViewHolder>(R.layout.item_teaching_book) {

    override fun convert(holder: BaseViewHolder, item: TeachingResultsBean.BookListBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.book_name)
    }
}
