/*
 * Binds one row of the teacher book-selection ranking: a rounded white card, the book cover, the
 * book name and a rounded outlined detail button. A rank badge image appears for the first five
 * positions only.
 */
package com.fenvonix.student.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

/**
 * 出版社老师选书排行榜
 *
 */
class PressTeacherSelectBookListRankAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(
    R.layout.item_press_teacher_select_rank
) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        // Builds a new rounded drawable on each bind; the 8 dp radius is converted to pixels and
        // truncated to whole pixels.
        holder.itemView.background =
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius =
                    (8 * context.resources.displayMetrics.density).toInt().toFloat()
            }
        //书本封面
        GlideUtil.loadRoundImg(
            context,
            item.cover,
            holder.getView(R.id.ivBookCover),
            4
        )
        // Makes the badge visible first, because a recycled holder may have been hidden by an
        // earlier bind at position 5 or beyond.
        holder.setGone(R.id.ivBookListRank, false)
        // Rank follows the adapter position, so position 0 gets the first badge; any position from
        // 5 on hides the badge.
        when (holder.bindingAdapterPosition) {
            0 -> {
                holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_1)
            }
            1 -> {
                holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_2)
            }
            2 -> {
                holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_3)
            }
            3 -> {
                holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_4)
            }
            4 -> {
                holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_5)
            }
            else -> {
                holder.setGone(R.id.ivBookListRank, true)
            }
        }
        //查看详情按钮样式
        holder.getView<TextView>(R.id.tvLookDetails).background = GradientDrawable().apply {
            // Gives the button a rounded outline with no fill: 19 dp corners and a 1 dp stroke in
            // a fixed color, both converted to pixels.
            cornerRadius =
                (19 * context.resources.displayMetrics.density).toInt().toFloat()
            setStroke(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt(),
                Color.parseColor("#ffb4b4b4")
            )
        }
        holder.setText(R.id.tvBookName, item.bookName)
    }
}
