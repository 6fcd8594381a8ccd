/*
 * Binds one cell of the new-book grid: it builds a white rounded background for the content view,
 * sets the book name and the author text with a label prefix, and loads the cover with a corner
 * value of 4.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

class PressNewBookItemAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_gridview_new_book_recommend) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        val clContent = holder.getView<View>(R.id.clContent)

        var backgroundColor: Int? = null
        var borderRadius: Float? = null

        backgroundColor = ContextCompat.getColor(context, R.color.white)
        // Converts 8 dp to whole pixels by truncating: at density 2.75, 8 * 2.75 = 22.0 px; at
        // density 1.5, 12.0 px.
        borderRadius =
            (8 * context.resources.displayMetrics.density).toInt().toFloat()

        // A new drawable is built on every bind, so cells never share one background object.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.cornerRadius = borderRadius

        clContent.background = gradientDrawable


        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookAuthor, "作者: ${item.author}")

        GlideUtil.loadRoundImg(context,item.cover, holder.getView(R.id.ivBookCover), 4)

    }
}
