/*
 * Shows each recommended book as a rounded cover image with its name below it. The cover is loaded
 * through GlideUtil with a corner value of 4.
 */
package com.fenvonix.student.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

class PressHomepageFocusBookAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(
    R.layout.item_press_homepage_book_emphasis_recommend
) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        GlideUtil.loadRoundImg(context, item.cover, holder.getView<ImageView>(R.id.ivBookCover), 4)
        holder.setText(R.id.tvBookName, item.bookName)
    }
}
