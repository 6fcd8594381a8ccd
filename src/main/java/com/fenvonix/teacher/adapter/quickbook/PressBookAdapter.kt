/*
 * Shows a publisher's books as a single-type quick-adapter list. convert sets the title, the
 * author (taken from createUser) and the publisher name with label prefixes, then loads the cover
 * through GlideUtil using named arguments.
 */
package com.fenvonix.teacher.adapter.quickbook

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.cyronia.base.utils.GlideUtil

/**
 * @description 出版社书籍列表
 */
class PressBookAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_book, null) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        holder.setText(R.id.press_book_name, item.title)
            .setText(R.id.press_book_author, "作者：${item.createUser}")
            .setText(R.id.press_book_press, "出版社：${item.pressName}")
        val ivCover = holder.getView<ImageView>(R.id.press_book_cover)
        GlideUtil.loadBookImg(imgUrl = item.cover, imageView = ivCover)
    }
}
