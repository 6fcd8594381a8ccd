/*
 * Shows each evaluation item as a read-only rating bar. The title is numbered by the item's place
 * in the list, and the star count, score and maximum score come from the item.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.EvaListItem
import com.fenvonix.student.widget.evaluation.CxRatingBarView

class OnlyShowRatingEvaluationItemAdapter :
    BaseQuickAdapter<EvaListItem, BaseViewHolder>(R.layout.item_cx_book_rating_evaluation) {
    override fun convert(holder: BaseViewHolder, item: EvaListItem) {
        with(holder.getView<CxRatingBarView>(R.id.ratingBarView)) {
            // The number is found by looking up the item in the adapter's data, so the first item
            // shows "1." before its title.
            setRatingTitle("${getItemPosition(item) + 1}.${item.title}")
            setIndicator(true) //设置为不可编辑
            setCurrentStar(item.star)
            setCurrentScore(item.score)
            setAllRatingScore(item.baseScore)//设置最高分
        }
    }
}
