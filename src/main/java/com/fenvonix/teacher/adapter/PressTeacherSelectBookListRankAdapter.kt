/*
 * Binds a ranked book list: each row gets a white rounded card, a rounded cover, the book name,
 * and a rank badge image for the first five adapter positions. The details button gets a fresh
 * outlined rounded background on each bind.
 */
package com.fenvonix.teacher.adapter

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.ext.color_b4b4b4
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp8
import com.drarero.base.ext.loadRoundRadiusImg
import com.drarero.base.ext.setRoundRectBg
import com.drarero.model.PressBookItemBean
import com.dylanc.longan.getCompatColor

class PressTeacherSelectBookListRankAdapter : BaseQuickAdapter<PressBookItemBean, BaseViewHolder>(R.layout.item_press_teacher_select_rank) {

    override fun convert(holder: BaseViewHolder, item: PressBookItemBean) {
        holder.itemView.setRoundRectBg(context.getCompatColor(com.just.agentweb.R.color.white),dp8)
        holder.getView<ImageView>(com.drarero.feature.common.R.id.ivBookCover).loadRoundRadiusImg(item.cover,4)
        // Recycled holders may arrive with the badge hidden, so it is shown first and hidden again
        // only for positions past 4.
        holder.setGone(R.id.ivBookListRank,false)
        // Uses bindingAdapterPosition, so the badge follows the row's place in this adapter, e.g.
        // position 0 shows the first top image.
        when(holder.bindingAdapterPosition){
            0 -> holder.setImageResource(R.id.ivBookListRank,R.mipmap.ic_press_bg_top_1)
            1 -> holder.setImageResource(R.id.ivBookListRank,R.mipmap.ic_press_bg_top_2)
            2 -> holder.setImageResource(R.id.ivBookListRank,R.mipmap.ic_press_bg_top_3)
            3 -> holder.setImageResource(R.id.ivBookListRank,R.mipmap.ic_press_bg_top_4)
            4 -> holder.setImageResource(R.id.ivBookListRank,R.mipmap.ic_press_bg_top_5)
            else -> holder.setGone(R.id.ivBookListRank,true)
        }
        val tvLookDetails:TextView = holder.getView(R.id.tvLookDetails)
        val shape = GradientDrawable()
        // The 19dp radius is converted with the system display metrics, not the context's, and the
        // stroke is 1dp wide in color_b4b4b4.
        shape.setCornerRadius((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,19F,Resources.getSystem().displayMetrics)))
        shape.setStroke(dp1.toInt(),color_b4b4b4)
        tvLookDetails.background = shape
        holder.setText(com.drarero.feature.common.R.id.tvBookName,item.bookName)

    }
}
