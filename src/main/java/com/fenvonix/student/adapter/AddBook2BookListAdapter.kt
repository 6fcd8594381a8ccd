/*
 * Binds each BookItemBean row. It loads the cover, fills in the name and press, and styles the
 * operation button from joinStake, using a new rounded drawable on every bind.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.BookItemBean
import com.fenvonix.student.util.GlideUtil

/**
 * 描述  加入到书单 列表适配器
 */

class AddBook2BookListAdapter : BaseQuickAdapter<BookItemBean, BaseViewHolder>(
    R.layout.item_add_book_2_book_list) {

    override fun convert(holder: BaseViewHolder, item: BookItemBean) {
        GlideUtil.loadBookImg(context, item.cover, holder.getView(R.id.ivBookCover))

        holder.setText(R.id.tvBookName, item.bookName)
            .setText(R.id.tvBookPressName, item.pressName)

        val mTvOperation: TextView = holder.getView(R.id.tvOperation)

        // Only joinStake 0 gets the filled 加入书单 style; any other value shows 已加入. Both branches
        // set the background, text colour, text and tag, so a recycled row keeps nothing from its
        // last item.
        if (item.joinStake == 0) {
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(mTvOperation.context, R.color.app_color_main_theme))
                // The 8dp radius is converted to pixels and truncated, so density 2.75 gives 22.0.
                cornerRadius = (8 * mTvOperation.context.resources.displayMetrics.density).toInt()
                    .toFloat()
                mTvOperation.background = this
            }
            mTvOperation.setTextColor(ContextCompat.getColor(mTvOperation.context, R.color.white))
            mTvOperation.text = "加入书单"
            mTvOperation.tag = 0
        } else {
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(mTvOperation.context, R.color.white))
                cornerRadius = (8 * mTvOperation.context.resources.displayMetrics.density).toInt()
                    .toFloat()
                // The 1dp border is truncated to whole pixels: density 2.75 gives 2, and any
                // density below 1 gives 0.
                setStroke(
                    (1 * mTvOperation.context.resources.displayMetrics.density).toInt(),
                    Color.parseColor("#FFA6A6A6")
                )
                mTvOperation.background = this
            }

            mTvOperation.setTextColor(Color.parseColor("#FF020822"))
            mTvOperation.text = "已加入"
            mTvOperation.tag = 1
        }
    }
}
