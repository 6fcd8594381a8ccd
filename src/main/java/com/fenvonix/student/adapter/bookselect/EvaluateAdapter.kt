/*
 * Renders each evaluation row with a title, a description and a five-star rating taken from the
 * item's starCount. Stars fill in order from the first: for a count n, stars 1 to n get the
 * selected image and the rest get the normal one. Every handled count sets all five images, so a
 * recycled row loses the stars it showed before.
 */
package com.fenvonix.student.adapter.bookselect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.bean.bookselect.EvaluateBean

class EvaluateAdapter(data: MutableList<EvaluateBean>) : BaseQuickAdapter<EvaluateBean, BaseViewHolder>(R.layout.item_evaluate, data) {

    override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
        // Title and description are set on every bind, whatever the rating is.
        holder.setText(R.id.evaluate_title, item.title)
        holder.setText(R.id.evaluate_content, item.des)
        // Each branch sets all five star views explicitly because a row view can be reused for an
        // item with a different count. For example, starCount 3 gives selected, selected,
        // selected, normal, normal.
        when (item.starCount) {
            1 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            2 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            3 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            4 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Zero is the all-empty rating. It sits between the 4 and 5 cases, but the order
            // doesn't matter because each value matches exactly one branch.
            0 -> {
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_normal)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_normal)
            }
            // Only 0 to 5 are handled. Any other value sets no star images, so the
            // stars keep what the layout or a reused row last showed.
            5 -> {
                // Five fills every star; it is the highest rating handled.
                holder.setImageResource(R.id.star1, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star2, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star3, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star4, R.mipmap.ic_star_selected)
                holder.setImageResource(R.id.star5, R.mipmap.ic_star_selected)
            }
        }
    }

}
