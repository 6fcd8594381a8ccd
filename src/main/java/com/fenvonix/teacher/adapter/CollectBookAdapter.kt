/*
 * Binds each collected-book entry into a list row: GlideUtil loads the cover, and text views show
 * the title, author, press, ISBN and publish date.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.utils.DateUtils
import com.drarero.base.utils.GlideUtil
import com.drarero.model.UserCollectBookItemBean

class CollectBookAdapter : BaseQuickAdapter<UserCollectBookItemBean, BaseViewHolder>(R.layout.item_collect_book) {

    override fun convert(holder: BaseViewHolder, item: UserCollectBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_title, item.bookName)
                .setText(R.id.book_author, "作者：${item.author}")
                .setText(R.id.book_press, "出版社：${item.pressName}")
                .setText(R.id.book_isbn, "ISBN:${item.isbn}")
        // A publishTime of 0 shows the label with no date. Any other value is multiplied by 1000
        // and formatted as yyyy-MM-dd, so 1600000000 is passed on as 1600000000000.
        if (item.publishTime == 0L) {
            holder.setText(R.id.book_publish_time, "出版时间：")
        } else {
            holder.setText(R.id.book_publish_time, "出版时间：${DateUtils.timeStampToDate(item.publishTime * 1000, "yyyy-MM-dd")}")
        }
    }
}
