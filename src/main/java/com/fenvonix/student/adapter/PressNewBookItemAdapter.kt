/*
 * Shows each new book as a card with a white rounded background, the book name, an "作者: " author
 * line and a rounded cover. The background is built in code on every bind instead of coming from
 * the layout.
 */
package com.fenvonix.student.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

class PressNewBookItemAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(
    R.layout.item_gridview_new_book_recommend
) {
    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        val color = ContextCompat.getColor(context, R.color.white)
        // The 8dp radius becomes whole pixels and is then used as a float; at density 2.75 that is
        // 22 px.
        val radius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
        holder.getView<View>(R.id.clContent).apply {
            // Each bind creates its own GradientDrawable, so cards never share one drawable's
            // color or corner state.
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = radius
            }
        }
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookAuthor, "作者: ${item.author}")
        GlideUtil.loadRoundImg(context, item.cover, holder.getView<ImageView>(R.id.ivBookCover), 4)
    }
}
