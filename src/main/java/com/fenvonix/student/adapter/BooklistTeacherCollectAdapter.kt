/*
 * Binds each row of the collected book lists into the shared teacher book-list layout. Each row
 * gets the title, an icon chosen from the list type, and a book count that appears only when it is
 * positive. The adapter keeps no state, and the base adapter calls convert for every row it shows.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean

/**
 * 首页-我收藏的书单
 */
class BooklistTeacherCollectAdapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_1) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {
        holder.setText(R.id.tvBookListName, item.title)
            .getView<ImageView>(R.id.ivPrivacy).setImageResource(
                when (item.listType) {
                    1 -> R.mipmap.ic_booklist_type_1
                    2 -> R.mipmap.ic_booklist_type_2
                    else -> R.mipmap.ic_booklist_type_0
                }
            )
        // A count of zero or less clears the text so a reused row keeps no earlier count; 5 shows
        // 共5本.
        if (item.bookNum > 0) {
            holder.setText(R.id.tvBookListBookCount, "共${item.bookNum}本")
        } else {
            holder.setText(R.id.tvBookListBookCount, "")
        }
    }
}
