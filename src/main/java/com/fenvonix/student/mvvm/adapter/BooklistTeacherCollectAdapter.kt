/*
 * Shows collected book lists with the list title, an icon chosen by listType, and a book count
 * text.
 */
package com.fenvonix.student.mvvm.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean

class BooklistTeacherCollectAdapter :
    BaseQuickAdapter<RecommendBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_1) {
    override fun convert(holder: BaseViewHolder, item: RecommendBookListItemBean) {

        holder.setText(R.id.tvBookListName, item.title)

        val ivType = holder.getView<ImageView>(R.id.ivPrivacy)
        // listType 1 and 2 each get their own icon; any other value, including 0, falls back to
        // ic_booklist_type_0.
        when (item.listType) {
            1 -> ivType.setImageResource(R.mipmap.ic_booklist_type_1)
            2 -> ivType.setImageResource(R.mipmap.ic_booklist_type_2)
            else -> ivType.setImageResource(R.mipmap.ic_booklist_type_0)
        }


        // The count text is only shown when the list has at least one book; otherwise it is cleared.
        if (item.bookNum > 0) {
            holder.setText(R.id.tvBookListBookCount, "共${item.bookNum}本")
        } else {
            // Setting an empty string keeps a recycled holder from showing the count of a previous
            // row.
            holder.setText(R.id.tvBookListBookCount, "")
        }


    }
}
