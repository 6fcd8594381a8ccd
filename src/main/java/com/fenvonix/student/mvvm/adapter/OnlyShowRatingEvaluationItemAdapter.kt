/*
 * Binds evaluation items into read-only rating bars: each row shows a numbered title, the item's
 * stored star count and score, and its full score, with the bar in indicator mode so the user
 * cannot change the rating.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.EvaListItem
import com.fenvonix.student.mvvm.view.evaluation.CxRatingBarView

class OnlyShowRatingEvaluationItemAdapter : BaseQuickAdapter<EvaListItem, BaseViewHolder>(R.layout.item_cx_book_rating_evaluation) {
    override fun convert(holder: BaseViewHolder, item: EvaListItem) {
        val ratingBar = holder.getView<CxRatingBarView>(R.id.ratingBarView)
        // The number comes from the item's index in the data list plus one, so the third item
        // shows "3.<title>".
        ratingBar.setRatingTitle("${(getItemPosition(item)+1)}.${item.title}")
        ratingBar.setIndicator(true)
        ratingBar.setCurrentStar(item.star)
        ratingBar.setCurrentScore(item.score)
        ratingBar.setAllRatingScore(item.baseScore)


    }
}
