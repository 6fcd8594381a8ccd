/*
 * Shows evaluation entries as a title, a description and a row of five stars. The item's starCount
 * decides how many stars are drawn as selected. Every branch sets all five star views, because a
 * recycled holder would otherwise keep the icons of the item it showed before.
 */
package com.fenvonix.teacher.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.teacher.bean.bookselect.EvaluateBean

/**
 * 评价
 */
class EvaluateAdapter :
    BaseQuickAdapter<EvaluateBean, BaseViewHolder>(R.layout.item_evaluate, null) {
    override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
        holder.setText(R.id.evaluate_title, item.title)
            .setText(R.id.evaluate_content, item.des)
        // Counts from 1 to 5 fill that many stars from the left and leave the rest normal. For
        // example, a starCount of 3 selects stars 1 to 3 and leaves stars 4 and 5 normal.
        when (item.starCount) {
            1 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star2, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            2 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            3 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                    .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            4 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // A count of 5 gives the same result as the clamp for counts above 5 in the else
            // branch.
            5 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                    .setImageResource(R.id.star5, R.mipmap.ic_star_selected)
            }
            else -> {
                // Out-of-range counts are clamped. Any count above 5 shows all five stars
                // selected, and 0 or a negative count shows all five normal.
                val icon = if (item.starCount > 5) R.mipmap.ic_star_selected else R.mipmap.ic_star_normal
                holder.setImageResource(R.id.star1, icon)
                    .setImageResource(R.id.star2, icon)
                    .setImageResource(R.id.star3, icon)
                    .setImageResource(R.id.star4, icon)
                    .setImageResource(R.id.star5, icon)
            }
        }
    }
}
