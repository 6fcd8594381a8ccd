/*
 * Binds a collected e-book into each item_collect_ebook row. The cover goes through the base
 * GlideUtil book-image loader, and the title and author are set as plain text with no label.
 */
package com.fenvonix.teacher.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.GlideUtil
import com.drarero.network.data.UserCollectEbookItemBean

/**
 * com.fenvonix.teacher.adapter.mine
 * class:CollectEbookAdapter
 * 描述: 电子书收藏列表adapter
 */
class CollectEbookAdapter : BaseQuickAdapter<UserCollectEbookItemBean, BaseViewHolder>(R.layout.item_collect_ebook, null) {

    override fun convert(holder: BaseViewHolder, item: UserCollectEbookItemBean) {
        // This loadBookImg takes only the URL and the view, with no context argument.
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.title)
            .setText(R.id.tvBookAuthor, item.author)
    }
}
