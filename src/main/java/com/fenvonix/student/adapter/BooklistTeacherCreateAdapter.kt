/*
 * Binds each created book list row into the same layout as the collected lists, setting the
 * privacy icon, the title and the book count.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean

/**
 * 首页-我创建的书单
 */
class BooklistTeacherCreateAdapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_1) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        // showType 1 hides the privacy icon and every other value shows it; the setter runs on
        // each bind, so reused rows are reset.
        holder.setGone(R.id.ivPrivacy, item.showType == 1)
            .setText(R.id.tvBookListName, item.title)
        // A count that is not positive clears the text instead of keeping a stale one.
        if (item.bookNum > 0) {
            holder.setText(R.id.tvBookListBookCount, "共${item.bookNum}本")
        } else {
            holder.setText(R.id.tvBookListBookCount, "")
        }
    }
}
