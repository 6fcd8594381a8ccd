/*
 * Binds the ranking rows of teacher-selected books: each card gets a white rounded background, the
 * cover, the book name and an outlined look-details button. The first five positions show rank
 * badges top_1 to top_5 and later rows hide the badge. All shapes are built in code from dp values
 * scaled by screen density.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.PressBookItemBean
import com.fenvonix.student.util.GlideUtil

class PressTeacherSelectBookListRankAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_teacher_select_rank) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        val clContent = holder.itemView

        var backgroundColor: Int? = null
        var borderRadius: Float? = null

        backgroundColor = ContextCompat.getColor(context, R.color.white)
        borderRadius =
            (8 * context.resources.displayMetrics.density).toInt().toFloat()

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.cornerRadius = borderRadius

        // The whole row view gets the rounded white card background, not just an inner container.
        clContent.background = gradientDrawable

        GlideUtil.loadRoundImg(context,item.cover, holder.getView(R.id.ivBookCover), 4)

        // a recycled holder may still have the rank icon hidden
        holder.setGone(R.id.ivBookListRank, false)
        // Badge choice follows the holder's position in this adapter: the third row (position 2)
        // shows top_3, and the sixth row onward gets no badge.
        when(holder.bindingAdapterPosition){
            0 -> holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_1)
            1 -> holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_2)
            2 -> holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_3)
            3 -> holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_4)
            4 -> holder.setImageResource(R.id.ivBookListRank, R.mipmap.ic_press_bg_top_5)
            else -> holder.setGone(R.id.ivBookListRank,true)
        }

        val text = holder.getView<TextView>(R.id.tvLookDetails)

        val lookBtnGradientDrawable = GradientDrawable()
        // Corner radius of 19 dp and stroke of 1 dp, each truncated to whole pixels: at density 3,
        // that gives 57 px and 3 px.
        lookBtnGradientDrawable.cornerRadius = (19 * context.resources.displayMetrics.density).toInt().toFloat()
        lookBtnGradientDrawable.setStroke((1 * context.resources.displayMetrics.density).toInt(),Color.parseColor("#ffb4b4b4"))

        text.background = lookBtnGradientDrawable


        holder.setText(R.id.tvBookName, item.bookName)
    }
}
