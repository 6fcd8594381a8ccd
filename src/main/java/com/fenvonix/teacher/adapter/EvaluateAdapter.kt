/*
 * Shows book evaluations as rows with a title, a description and a five-star rating. convert
 * writes both texts in one chained call, then maps starCount onto five star image views through a
 * when block with one branch per count from 0 to 5. Each setImageResource returns the holder, so
 * every branch sets its five stars in a single chain and no star is left to an earlier bind.
 */
package com.fenvonix.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.BookEvaluateBean

class EvaluateAdapter : BaseQuickAdapter<BookEvaluateBean, BaseViewHolder>(R.layout.item_evaluate) {

    override fun convert(holder: BaseViewHolder, item: BookEvaluateBean) {
        // setText returns the holder, so the description is written in the same chain as the
        // title.
        holder.setText(R.id.evaluate_title, item.title)
                .setText(R.id.evaluate_content, item.des)
        // Stars fill from the left, e.g. starCount 3 gives stars 1 to 3 selected and 4 to 5
        // normal. Every branch sets all five so a recycled row shows no leftover stars. A value
        // outside 0 to 5 matches no branch and leaves the stars as they were.
        when (item.starCount) {
            // No rating: all five stars normal.
            0 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // One star: only star1 selected.
            1 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Two stars: star1 and star2 selected, the remaining three normal.
            2 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Three stars: the first three selected, star4 and star5 normal.
            3 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Four stars: only star5 stays normal.
            4 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Full rating: every star selected; this is the highest count the block handles.
            5 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                        .setImageResource(R.id.star5, R.mipmap.ic_star_selected)
            }
        }
    }
}
