/*
 * Lists the rating questions of a book evaluation, each bound to a CxRatingBarView. Scores the
 * user enters are written back into the item beans and reported through OnScoreChangeListener.
 * Every row shares the same settingCoefficient.
 */
package com.fenvonix.student.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.SchoolBookEvaluationRatingBean
import com.fenvonix.student.data.bean.SchoolSettingEvaluationCoefficientBean
import com.fenvonix.student.widget.evaluation.CxRatingBarView

/**
 * 书评评价子条目
 *
 */
class RatingEvaluationItemAdapter :
    BaseQuickAdapter<SchoolBookEvaluationRatingBean, BaseViewHolder>(R.layout.item_cx_book_rating_evaluation) {

    interface OnScoreChangeListener {
        fun onChangeScore()
    }

    private var scoreChangeListener: OnScoreChangeListener? = null

    /**
     * 设置评分变化监听器,子条目内的评分有改变的时候，会触发变化
     */
    fun setOnScoreChangeListener(listener: OnScoreChangeListener) {
        this.scoreChangeListener = listener
    }

    /**
     * 设置新的评分系数,外部保证所有子条目的评分系数是一致的
     */
    var settingCoefficient: SchoolSettingEvaluationCoefficientBean? = null
        set(value) {
            field = value
            // Rebinds all rows so that every rating bar receives the new coefficient in convert.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SchoolBookEvaluationRatingBean) {
        val rbView = holder.getView<CxRatingBarView>(R.id.ratingBarView)
        // Numbers titles from 1, so the third item shows "3." before its title.
        rbView.setRatingTitle("${getItemPosition(item) + 1}.${item.ratingTitle}")
        // Replaced on each bind, so a recycled rating bar writes scores into the item it now
        // shows, not the one it showed before.
        rbView.listner = (object : CxRatingBarView.OnScoreChangeListener {
            override fun onScoreChange(score: Float, starNum: Int) {
                item.ratingScore = score
                item.ratingStar = starNum
                scoreChangeListener?.onChangeScore()
            }
        })
        rbView.settingCoefficient = settingCoefficient
        rbView.setAllRatingScore(item.itemFillScore)
    }
}
