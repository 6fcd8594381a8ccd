/*
 * Binds each book of a press listing into a row with name, author and press labels, plus a cover
 * image loaded through the app's GlideUtil. It has no click handling and no state of its own.
 */
package com.fenvonix.student.adapter.quickbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.data.bean.PressBookData
import com.fenvonix.student.util.GlideUtil

class PressBookAdapter : BaseQuickAdapter<PressBookData.DataBean, BaseViewHolder>(R.layout.item_press_book) {

    override fun convert(holder: BaseViewHolder, item: PressBookData.DataBean) {
        holder.setText(R.id.press_book_name, item.book_name)
            .setText(R.id.press_book_author, "作者：${item.author}")
            .setText(R.id.press_book_press, "出版社：${item.press_name}")

        val coverView = holder.getView<ImageView>(R.id.press_book_cover)
        GlideUtil.loadBookImg(context, item.cover, coverView)
    }
}
