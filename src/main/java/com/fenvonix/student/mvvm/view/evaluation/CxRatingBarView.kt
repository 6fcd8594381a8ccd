/*
 * Builds a rating row with a title, a total score and a star bar, and turns the chosen whole-star
 * count into a score by multiplying that star's coefficient from settingCoefficient by allScore.
 * The score is written as text to currentScoreTextView and passed to listner together with the
 * star count, and userRatingScore reads that text back as a Float. Callers set settingCoefficient
 * and call setAllRatingScore before stars change: with no coefficient a change does nothing, and
 * while allScore is still 0 every score is 0.
 */
package com.fenvonix.student.mvvm.view.evaluation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvonix.student.R
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.data.bean.SchoolSettingEvaluationCoefficientBean
import java.text.DecimalFormat

class CxRatingBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Per-star multipliers; while null, rating changes leave the score text unchanged and notify
     * no listener.
     */
    var settingCoefficient: SchoolSettingEvaluationCoefficientBean? = null
    private var titleText: String = ""
    private var onlyShow: Boolean = false
    private var allScore: Int = 0

    private lateinit var ratingBar: RatingBar
    private lateinit var titleTextView: TextView
    private lateinit var allScoreTextView: TextView
    private lateinit var currentScoreTextView: TextView

    val userRatingScore: Float
        get() {
            // Parses the shown text with the same pattern it was formatted with, so grouping
            // commas are read back; "12,345.7" gives 12345.7.
            return DecimalFormat("###,###,###.#").parse(currentScoreTextView.text.toString()).toFloat()
        }

    interface OnScoreChangeListener {
        fun onScoreChange(score: Float, starNum: Int)
    }


    var listner: OnScoreChangeListener? = null

    init {
        // Reads the title and the read-only flag from XML attributes; the TypedArray is recycled
        // right after reading, before the layout is inflated.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CxRatingBarView)
        titleText = array.getString(R.styleable.CxRatingBarView_ratingtitle) ?: ""
        onlyShow = array.getBoolean(R.styleable.CxRatingBarView_onlyShow, false)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.view_cx_book_evaluation_item, this).apply {


            ratingBar = findViewById(R.id.ratingBar)
            titleTextView = findViewById(R.id.tvRatingTitle)
            titleTextView.text = titleText
            allScoreTextView = findViewById(R.id.tvRatingAllScore)
            currentScoreTextView = findViewById(R.id.tvRatingScore)
            ratingBar.setIsIndicator(onlyShow)
            // Android also calls this listener for ratings set in code, so setCurrentStar reaches
            // it too; the fromUser flag is not checked.
            ratingBar.setOnRatingBarChangeListener { ratingBar, fl, fromUser ->
                settingCoefficient?.let {
                    currentScoreTextView.isVisible(fl.toInt() != 0)
                    // toInt truncates, so 2.5 stars counts as 2; with twoStar 0.4 and allScore 10
                    // the text shows "4" and the listener gets (4.0, 2). Below one star the score
                    // becomes 0 with star count 0.
                    when (fl.toInt()) {
                        1 -> {
                            currentScoreTextView.text =
                                DecimalFormat("###,###,###.#").format(it.oneStar * allScore)
                            listner?.onScoreChange(it.oneStar * allScore, 1)
                        }
                        2 -> {
                            currentScoreTextView.text =
                                DecimalFormat("###,###,###.#").format(it.twoStar * allScore)
                            listner?.onScoreChange(it.twoStar * allScore, 2)

                        }
                        3 -> {
                            currentScoreTextView.text =
                                DecimalFormat("###,###,###.#").format(it.threeStar * allScore)
                            listner?.onScoreChange(it.threeStar * allScore, 3)
                        }
                        4 -> {
                            currentScoreTextView.text =
                                DecimalFormat("###,###,###.#").format(it.fourStar * allScore)
                            listner?.onScoreChange(it.fourStar * allScore, 4)
                        }
                        5 -> {
                            currentScoreTextView.text =
                                DecimalFormat("###,###,###.#").format(it.fiveStar * allScore)
                            listner?.onScoreChange(it.fiveStar * allScore, 5)
                        }
                        else -> {
                            currentScoreTextView.text = DecimalFormat("###,###,###.#").format(0.0f)
                            listner?.onScoreChange(0.0f, 0)
                        }
                    }
                }
            }
        }
    }

    fun setIndicator(indicator: Boolean) {
        onlyShow = indicator
        ratingBar.setIsIndicator(onlyShow)
    }

    /**
     * Sets only the text: the star bar does not move and listner is not called, though
     * userRatingScore will then return this value rounded to one decimal.
     */
    fun setCurrentScore(score: Float) {
        currentScoreTextView.text = DecimalFormat("###,###,###.#").format(score)
    }

    fun setCurrentStar(starNum: Int) {
        ratingBar.rating = starNum.toFloat()
    }

    fun setRatingTitle(title: String) {
        titleTextView.text = title
    }

    /**
     * Stores the multiplier for later star changes; a score already on screen is not recalculated.
     */
    fun setAllRatingScore(score: Int) {
        allScore = score
        allScoreTextView.text = String.format(context.getString(R.string.rating_all_score), score)
    }
}
