/*
 * Renders each book row of a quick-adapter list. The cover goes through GlideUtil, the book and
 * press names are set as text, and the operation label is restyled from the item's joinStake
 * value. Because rows are recycled, every bind builds a fresh rounded background and resets the
 * text, colour and tag, so no styling from the previous item survives.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.BookItemBean
import com.fenvonix.student.util.GlideUtil

class AddBook2BookListAdapter : BaseQuickAdapter<BookItemBean,BaseViewHolder>(R.layout.item_add_book_2_book_list) {
    override fun convert(holder: BaseViewHolder, item: BookItemBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))
        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookPressName, item.pressName)
        val tvOperation = holder.getView<TextView>(R.id.tvOperation)
        // Only exactly 0 gives the "加入书单" style. Any other value, negative ones included, falls to
        // the "已加入" style.
        if(item.joinStake == 0){
            val shape = GradientDrawable()
            shape.setColor(ContextCompat.getColor(tvOperation.context, R.color.app_color_main_theme));
            // The 8dp radius is converted to pixels and truncated before going back to Float. For
            // example, density 1.33 gives 10.64, which becomes 10f.
            shape.cornerRadius = (8 * tvOperation.context.resources.displayMetrics.density).toInt().toFloat();
            tvOperation.background = shape

            tvOperation.setTextColor(ContextCompat.getColor(tvOperation.context, R.color.white))
            tvOperation.text = "加入书单"
            // The tag mirrors the chosen branch, 0 or 1, so the view itself records which state it
            // is showing.
            tvOperation.tag = 0
        } else {
            val shape = GradientDrawable()
            shape.setColor(ContextCompat.getColor(tvOperation.context, R.color.white));
            shape.cornerRadius = (8 * tvOperation.context.resources.displayMetrics.density).toInt().toFloat();
            // The 1dp grey border is truncated to whole pixels. For example, density 2.625 gives a
            // 2px stroke.
            shape.setStroke((1 * tvOperation.context.resources.displayMetrics.density).toInt(), Color.parseColor("#FFA6A6A6"));
            tvOperation.background = shape

            tvOperation.setTextColor(Color.parseColor("#FF020822"))
            tvOperation.text = "已加入"
            tvOperation.tag = 1
        }
    }
}
