/*
 * Renders a titled star-rating row that turns the chosen star count into points. Layout attributes
 * set the title and whether the bar is read-only. setAllRatingScore sets the total points, and
 * settingCoefficient supplies the fraction each star count is worth. On every rating change, the
 * star count picks a coefficient, and coefficient times total is shown in the score text and
 * passed to listner with the star count. getUserRatingScore reads that text back, so it returns
 * the displayed, rounded value.
 */
package com.fenvonix.student.widget.evaluation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvonix.student.R
import com.fenvonix.student.data.bean.SchoolSettingEvaluationCoefficientBean
import com.cyronia.base.ext.isVisible

import java.text.DecimalFormat

class CxRatingBarView : ConstraintLayout {

    private var titleText = "" //评分标题
    private var onlyShow = false //是否只显示


    /**
     * Total points a full rating stands for; it stays 0 until setAllRatingScore runs, and every
     * computed score is then 0.
     */
    private var allScore = 0

    private lateinit var titleTextView: TextView
    private lateinit var allScoreTextView: TextView
    private lateinit var currentScoreTextView: TextView
    private lateinit var ratingBar: RatingBar

    var listner: OnScoreChangeListener? = null

    /**
     * Must be set before ratings change; while it is null, star changes move the bar but leave the
     * score text and listner untouched.
     */
    var settingCoefficient: SchoolSettingEvaluationCoefficientBean? = null

    interface OnScoreChangeListener {
        fun onScoreChange(score: Float, starNum: Int)
    }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CxRatingBarView)
        // index 2: rating title, index 1: only show
        titleText = typedArray.getString(2) ?: ""
        onlyShow = typedArray.getBoolean(1, false)
        typedArray.recycle()


        LayoutInflater.from(context).inflate(R.layout.view_cx_book_evaluation_item, this)

        ratingBar = findViewById(R.id.ratingBar)
        titleTextView = findViewById(R.id.tvRatingTitle)
        titleTextView.text = titleText
        allScoreTextView = findViewById(R.id.tvRatingAllScore)
        currentScoreTextView = findViewById(R.id.tvRatingScore)

        ratingBar.setIsIndicator(onlyShow)

        // Also reached when setCurrentStar sets the rating in code, so a programmatic star change
        // rewrites the score text and notifies listner as well.
        ratingBar.setOnRatingBarChangeListener { _, score, _ ->

            if (settingCoefficient == null) return@setOnRatingBarChangeListener

            settingCoefficient?.let { coefficient ->
                currentScoreTextView.isVisible(score.toInt() != 0)

                // Fractions are dropped, so a rating of 2.5 counts as 2 stars. Example: allScore
                // 100 and twoStar 0.4 show "40" and report (40.0, 2).
                when (score.toInt()) {
                    1 -> {
                        // The pattern keeps at most one decimal and groups thousands, so 1234.56
                        // shows as "1,234.6".
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(coefficient.oneStar * allScore).toString()
                        listner?.let {
                            listner?.onScoreChange(coefficient.oneStar * allScore, 1)
                        }
                    }
                    2 -> {
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(coefficient.twoStar * allScore).toString()
                        listner?.let {
                            listner?.onScoreChange(coefficient.twoStar * allScore, 2)
                        }
                    }
                    3 -> {
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(coefficient.threeStar * allScore).toString()
                        listner?.let {
                            listner?.onScoreChange(coefficient.threeStar * allScore, 3)
                        }
                    }
                    4 -> {
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(coefficient.fourStar * allScore).toString()
                        listner?.let {
                            listner?.onScoreChange(coefficient.fourStar * allScore, 4)
                        }
                    }
                    5 -> {
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(coefficient.fiveStar * allScore).toString()
                        listner?.let {
                            listner?.onScoreChange(coefficient.fiveStar * allScore, 5)
                        }
                    }
                    else -> {
                        // A zero rating shows "0" and reports score 0 with 0 stars.
                        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(0.0f).toString()
                        listner?.let {
                            listner?.onScoreChange(0.0f, 0)
                        }
                    }
                }
            }

        }

    }


    //是否可以点击
    fun setIndicator(indicator: Boolean) {
        // True makes the bar read-only, so the user can no longer change the stars.
        onlyShow = indicator
        ratingBar.setIsIndicator(indicator)
    }

    //设置当前分数
    fun setCurrentScore(score: Float) {
        // Only the text changes; the stars and listner are not touched, so call this after
        // setCurrentStar if both are restored.
        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(score).toString()
    }

    //设置星星数量
    fun setCurrentStar(starNum: Int) {
        ratingBar.rating = starNum.toFloat()
    }

    //设置评分标题
    fun setRatingTitle(title: String) {
        titleTextView.text = title
    }

    //设置所有的评分
    fun setAllRatingScore(score: Int) {
        allScore = score
        // Stores the total used by the rating listener and fills the rating_all_score string with
        // it.
        allScoreTextView.text = String.format(context.getString(R.string.rating_all_score), score)
    }

    //获取当前评分
    fun getUserRatingScore(): Float {
        // Parses the shown text with the same pattern, so grouping separators are accepted and the
        // value carries at most one decimal.
        return DecimalFormat("###,###,###.#").parse(currentScoreTextView.text.toString()).toFloat()
    }
}
