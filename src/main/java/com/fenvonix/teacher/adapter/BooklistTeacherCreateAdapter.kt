/*
 * Binds a book list the teacher created, with its title, a privacy icon, and a book count shown
 * only when positive.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonBookListItemBean

class BooklistTeacherCreateAdapter:BaseQuickAdapter<CommonBookListItemBean,BaseViewHolder>(R.layout.item_booklist_teacher_1){
    override fun convert(holder: BaseViewHolder, item: CommonBookListItemBean) {
        // The privacy icon is removed from layout when showType is 1 and shown for any other
        // value.
        holder.setGone(R.id.ivPrivacy,item.showType == 1)
            .setText(R.id.tvBookListName,item.title)

        if (item.bookNum > 0){
            holder.setText(R.id.tvBookListBookCount,"共${item.bookNum}本")
        }else{
            holder.setText(R.id.tvBookListBookCount,"")
        }
    }
}
