/*
 * Binds a collected book-list row with its title, an icon picked by list type, and a book count.
 */
package com.fenvonix.teacher.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommonBookListItemBean

class BooklistTeacherCollectAdapter:BaseQuickAdapter<CommonBookListItemBean, BaseViewHolder>(R.layout.item_booklist_teacher_1) {
    override fun convert(holder: BaseViewHolder, item: CommonBookListItemBean) {
        holder.setText(R.id.tvBookListName,item.title)

        val ivPrivacy: ImageView = holder.getView(R.id.ivPrivacy)
        // listType 1 and 2 each have their own icon, and every other value, null included, falls
        // back to type 0.
        ivPrivacy.setImageResource(when (item.listType) {
            1 -> R.mipmap.ic_booklist_type_1
            2 -> R.mipmap.ic_booklist_type_2
            else -> R.mipmap.ic_booklist_type_0
        })

        // Count text is set only for a positive bookNum; zero or negative clears it.
        if (item.bookNum > 0){
            holder.setText(R.id.tvBookListBookCount,"共${item.bookNum}本")
        }else{
            holder.setText(R.id.tvBookListBookCount,"")
        }

    }
}
