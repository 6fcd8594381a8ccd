/*
 * Binds editable rating rows for a book evaluation: each row is a numbered CxRatingBarView whose
 * changes are written back into its item and then reported through OnScoreChangeListener.
 * settingCoefficient is passed to every bar, and assigning it rebinds all rows so that every bar
 * picks up the new value.
 */
package com.fenvonix.student.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.mvvm.data.bean.SchoolBookEvaluationRatingBean
import com.fenvonix.student.mvvm.data.bean.SchoolSettingEvaluationCoefficientBean
import com.fenvonix.student.mvvm.view.evaluation.CxRatingBarView

class RatingEvaluationItemAdapter :
    BaseQuickAdapter<SchoolBookEvaluationRatingBean, BaseViewHolder>(R.layout.item_cx_book_rating_evaluation) {

    private var scoreChangeListener: OnScoreChangeListener? = null
    fun setOnScoreChangeListener(listener: OnScoreChangeListener) {
        this.scoreChangeListener = listener
    }

    var settingCoefficient: SchoolSettingEvaluationCoefficientBean? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SchoolBookEvaluationRatingBean) {
        val ratingBar = holder.getView<CxRatingBarView>(R.id.ratingBarView)
        ratingBar.setRatingTitle("${(getItemPosition(item)+1)}.${item.ratingTitle}")
        // Score and star count are stored on the item itself, so the data list always holds the
        // latest values; the listener gets no arguments and must read them from the list.
        ratingBar.setListner(object : CxRatingBarView.OnScoreChangeListener {
            override fun onScoreChange(score: Float, starNum: Int) {
                item.ratingScore = score
                item.ratingStar = starNum
                scoreChangeListener?.onChangeScore()
            }
        })

        ratingBar.setSettingCoefficient(settingCoefficient)

        // itemFillScore is given as the bar's full score for this row.
        ratingBar.setAllRatingScore(item.itemFillScore)

    }


    interface OnScoreChangeListener {
        fun onChangeScore()
    }
}
