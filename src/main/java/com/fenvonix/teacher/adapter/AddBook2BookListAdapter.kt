/*
 * Binds each book to a row with its cover, title, press name and an operation button that shows
 * whether the book has joined the book list. Only joinStake decides the button: zero draws the
 * filled add button, and any other value draws the outlined joined button.
 */
package com.fenvonix.teacher.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_020822
import com.drarero.base.ext.color_a6a6a6
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp8
import com.drarero.base.utils.GlideUtil
import com.drarero.model.JoinBooklistBookItemBean
import com.dylanc.longan.getCompatColor

class AddBook2BookListAdapter : BaseQuickAdapter<JoinBooklistBookItemBean, BaseViewHolder>(R.layout.item_add_book_2_book_list) {
    override fun convert(holder: BaseViewHolder, item: JoinBooklistBookItemBean) {
        GlideUtil.loadBookImg(item.cover, holder.getView(com.drarero.feature.common.R.id.ivBookCover))
        holder.setText(com.drarero.feature.common.R.id.tvBookName, item.bookName).setText(R.id.tvBookPressName, item.pressName)
        val textView = holder.getView<TextView>(R.id.tvOperation)
        // Each branch builds a new GradientDrawable and sets the same properties (background, text
        // colour, text, tag), so a recycled row never keeps the other state's look.
        if (0 == item.joinStake) {
            val roundRectShape = GradientDrawable()
            roundRectShape.setColor(textView.context.getCompatColor(R.color.app_color_main_theme))
            roundRectShape.cornerRadius = dp8
            textView.background = roundRectShape
            textView.setTextColor(textView.context.getCompatColor(com.just.agentweb.R.color.white))
            textView.text = "加入书单"
            // The tag records the drawn state, 0 here and 1 in the other branch, so code that
            // holds only the view can tell which label it shows.
            textView.tag = 0
        } else {
            val roundRectShape = GradientDrawable()
            roundRectShape.setColor(textView.context.getCompatColor(com.just.agentweb.R.color.white))
            roundRectShape.cornerRadius = dp8
            roundRectShape.setStroke(dp1.toInt(), color_a6a6a6)
            textView.background = roundRectShape
            textView.setTextColor(color_020822)
            textView.text = "已加入"
            textView.tag = 1
        }
    }
}
