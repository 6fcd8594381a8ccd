/*
 * Binds a publisher's book list entry into the item_press_all_book row, the same layout
 * CommentBookAdapter uses. It shows the cover through the app's Glide helper, the title, and
 * labelled publisher, author (from createUser), publication date and ISBN lines.
 */
package com.fenvonix.student.adapter.press

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.press.PressAllDataBean
import com.fenvonix.student.util.GlideUtil

class PressAllBookAdapter :
    BaseQuickAdapter<PressAllDataBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_press_all_book) {
    override fun convert(holder: BaseViewHolder, item: PressAllDataBean.DataBean.ListBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.book_img))
        holder.setText(R.id.book_name, item.title)
            .setText(R.id.press_name, "出版社：${item.pressName}")
            .setText(R.id.author_name, "作者：${item.createUser}")
            .setText(R.id.publish_time, "出版时间：${item.publishDate}")
            .setText(R.id.book_isbn, "ISBN：${item.isbn}")
    }
}
