/*
 * Shows book lists with the title, a privacy icon that is hidden when showType is 1, and a count
 * such as 共3本 for three books.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean

class BooklistTeacherCreateAdapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_1) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        // setGone(id, true) hides the icon, so any showType other than 1 leaves it visible.
        holder
            .setGone(R.id.ivPrivacy, item.showType == 1)
            .setText(R.id.tvBookListName, item.title)

        // The count text is only shown when the list has at least one book.
        if (item.bookNum > 0) {
            holder.setText(R.id.tvBookListBookCount, "共${item.bookNum}本")
        } else {
            holder.setText(R.id.tvBookListBookCount, "")
        }
    }
}
