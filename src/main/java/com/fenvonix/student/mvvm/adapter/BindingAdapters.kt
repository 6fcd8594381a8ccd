/*
 * Data Binding adapters, made static through @JvmStatic so generated binding code can call them,
 * that turn layout attributes into view changes: GlideUtil image loading, stake and classification
 * styling, price and title text, search highlighting and rating display. The adapters keyed on
 * "lv" share one rule: the Float score is truncated to Int and compared with the bean's bad and
 * general thresholds to pick a fail, pass or excellent band. Each of them then applies its own
 * text, colour or image for that band. The scoreType and lvScore adapters instead take the band
 * directly as an int code.
 */
package com.fenvonix.student.mvvm.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.fenvonix.student.R
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.mvvm.data.bean.ScoreLvBean
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.util.GlideUtil
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object BindingAdapters {
    //  设置图片
    @JvmStatic
    @BindingAdapter(value = ["loadHeadImg"])
    fun loadHeadImg(iv: ImageView, cover: String?) {
        // A null cover is replaced by an empty string so GlideUtil always receives a non-null
        // String. loadBookImg and loadImg below do the same.
        if (cover == null) {
            GlideUtil.loadCircleHead(iv.context, "", iv)
        } else {
            GlideUtil.loadCircleHead(iv.context, cover, iv)
        }
    }

    // 设置SGS 段位立场
    @JvmStatic
    @BindingAdapter("setUserSgsStake")
    fun setUserSgsStake(tv: TextView, stake: Int) {
        val mSgsType = SGSType.getSGSType(stake)
        // mutate() gives this view its own copy of the shared resource drawable, so setting the
        // colour here does not recolour other views that use it. If the drawable is missing, the
        // whole block is skipped and the view is left unchanged.
        val mDrawable = ContextCompat
            .getDrawable(tv.context, R.drawable.bg_round_corner_sgs_16dp)?.mutate() as GradientDrawable?
        mDrawable?.let {
            it.setColor(ContextCompat.getColor(tv.context, mSgsType.bgColorId))
            tv.background = it
            tv.text = mSgsType.tip
            tv.setTextColor(ContextCompat.getColor(tv.context, mSgsType.textColorId))
        }
    }

    //  加载图书图片
    @JvmStatic
    @BindingAdapter("loadBookImg")
    fun loadBookImg(iv: ImageView, bookCover: String?) {
        if (bookCover == null) {
            GlideUtil.loadBookImg(iv.context, "", iv)
        } else {
            GlideUtil.loadBookImg(iv.context, bookCover, iv)
        }
    }

    //  加载图片
    @JvmStatic
    @BindingAdapter("loadImg")
    fun loadImg(iv: ImageView, bookCover: String?) {
        if (bookCover == null) {
            GlideUtil.loadImg(iv.context, "", iv)
        } else {
            GlideUtil.loadImg(iv.context, bookCover, iv)
        }
    }

    @JvmStatic
    @BindingAdapter("lv", "score")
    fun setRatingLevelText(tv: TextView, lv: ScoreLvBean?, currentScore: Float) {
        // Without thresholds nothing is changed, so the view keeps whatever text it had.
        if (lv == null) return
        val score = currentScore.toInt()
        if (score >= 0 && score < lv.bad.toInt()) {
            tv.text = "不合格"
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
        } else if (score < lv.general.toInt() && lv.bad.toInt() <= score) {
            tv.text = "合格"
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
        } else {
            tv.text = "优秀"
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
        }
    }

    // type: 0 无, 1 不合格, 2 合格, 3 优秀
    @JvmStatic
    @BindingAdapter("scoreType")
    fun setCurrentScoreTextColor(tv: TextView, type: Int) {
        // Code 0, and any value outside 1 to 3, leaves the current text colour untouched.
        when (type) {
            3 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            }

            2 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
            }

            1 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
            }

            0 -> {
            }
        }
    }

    // type: 0 无, 1 不合格, 2 合格, 3 优秀
    @JvmStatic
    @BindingAdapter("lvScore")
    fun setBg(tv: TextView, type: Int) {
        // Code 0 returns before any drawing, so the view keeps its previous text and background.
        if (type == 0) return
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // Every banded code gets a white rectangle with 6dp corners. Only the 1dp border and the
        // text colour change with the band, and both use the same colour.
        drawable.cornerRadius = DisplayUtil.dp2px(tv.context, 6f).toFloat()
        drawable.setColor(ContextCompat.getColor(tv.context, R.color.white))
        when (type) {
            3 -> {
                tv.text = "优秀"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
                drawable.setStroke(
                    DisplayUtil.dp2px(tv.context, 1f),
                    ContextCompat.getColor(tv.context, R.color.app_color_main_theme)
                )
                tv.background = drawable
            }

            2 -> {
                tv.text = "合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
                drawable.setStroke(
                    DisplayUtil.dp2px(tv.context, 1f),
                    ContextCompat.getColor(tv.context, R.color.res_FFF5B231)
                )
                tv.background = drawable
            }

            1 -> {
                tv.text = "不合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
                drawable.setStroke(
                    DisplayUtil.dp2px(tv.context, 1f),
                    ContextCompat.getColor(tv.context, R.color.rating_bad)
                )
                tv.background = drawable
            }
        }
    }

    /**
     * Colours only the score text, using the same bands as setRatingLevelText, so the number and
     * its label share a colour for a given lv.
     */
    @JvmStatic
    @BindingAdapter("lv", "currentScore")
    fun setRatingScoreColor(tv: TextView, lv: ScoreLvBean?, currentScore: Float) {
        if (lv == null) return
        val score = currentScore.toInt()
        if (score >= 0 && score < lv.bad.toInt()) {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
        } else if (score < lv.general.toInt() && lv.bad.toInt() <= score) {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
        }
    }

    /**
     * Picks the card background image for the band. Unlike the wing adapters, a score of 0 is
     * still classified here, for example as fail when bad is above 0.
     */
    @JvmStatic
    @BindingAdapter("lv", "nowScore")
    fun setRatingScoreBg(cl: ConstraintLayout, lv: ScoreLvBean?, currentScore: Float) {
        if (lv == null) return
        val score = currentScore.toInt()
        if (score >= 0 && score < lv.bad.toInt()) {
            cl.background = ContextCompat.getDrawable(cl.context, R.mipmap.ic_rating_bad_bg)
        } else if (score < lv.general.toInt() && lv.bad.toInt() <= score) {
            cl.background = ContextCompat.getDrawable(cl.context, R.mipmap.ic_rating_general_bg)
        } else {
            cl.background = ContextCompat.getDrawable(cl.context, R.mipmap.ic_rating_excellent_bg)
        }
    }

    @JvmStatic
    @BindingAdapter("lv", "nowLeftRating")
    fun setRatingLeftWings(iv: ImageView, lv: ScoreLvBean?, currentScore: Float) {
        // A score of exactly 0 leaves the left wing image unset, even when lv is present.
        if (currentScore == 0f) return
        if (lv == null) return
        val score = currentScore.toInt()
        if (score >= 0 && score < lv.bad.toInt()) {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_bad_left)
        } else if (score < lv.general.toInt() && lv.bad.toInt() <= score) {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_general_left)
        } else {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_excellent_left)
        }
    }

    @JvmStatic
    @BindingAdapter("lv", "nowRightRating")
    fun setRatingRightWings(iv: ImageView, lv: ScoreLvBean?, currentScore: Float) {
        // Mirrors setRatingLeftWings with right-hand images, including the early return on a zero
        // score.
        if (currentScore == 0f) return
        if (lv == null) return
        val score = currentScore.toInt()
        if (score >= 0 && score < lv.bad.toInt()) {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_bad_right)
        } else if (score < lv.general.toInt() && lv.bad.toInt() <= score) {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_general_right)
        } else {
            iv.background = ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_excellent_right)
        }
    }

    @JvmStatic
    @BindingAdapter("setStakeBg")
    fun setStakeBg(tv: TextView, stake: Boolean) {
        if (stake) {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_round_book_classify_select_12dp)
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.black_66))
            tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_round_book_classify_defult_12dp)
        }
    }

    /**
     *  高亮显示搜索关键字
     */
    @JvmStatic
    @BindingAdapter(value = ["defaultText", "needHighlightText"])
    fun TextView.setHighlightText(defaultText: String, needText: String) {
        // Pattern.quote makes needText match literally, so characters such as "." or "(" in a
        // keyword are not read as regex syntax. Every occurrence gets its own span; for example,
        // both "ab" in "abcab" are coloured. The text is then set once at the end.
        val mSpanString = SpannableString(defaultText)
        val mPattern = Pattern.compile(Pattern.quote(needText))
        val mMatcher = mPattern.matcher(mSpanString)
        while (mMatcher.find()) {
            val start = mMatcher.start()
            val end = mMatcher.end()
            mSpanString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_cc)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.text = mSpanString
    }


    @JvmStatic
    @BindingAdapter(value = ["classifyBg"])
    fun View.setBGColor(select: Boolean) {
        // Selected items get a white background and unselected ones the page background colour.
        // setClassifyColor below handles the matching text colour.
        if (select) {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.home_page_bg))
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["classifyTextColor"])
    fun TextView.setClassifyColor(select: Boolean) {
        if (select) {
            this.setTextColor(ContextCompat.getColor(context, R.color.black_cc))
        } else {
            this.setTextColor(ContextCompat.getColor(context, R.color.black_66))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setPriceText"])
    fun TextView.setPriceText(price: String?) {
        if (price.isNullOrEmpty()) return
        // Only the exact string "0.00" becomes "免费". Any other non-empty value, such as "12.50",
        // is shown as "¥ 12.50". A null or empty price returns early and leaves the previous text.
        text = if (price == "0.00") {
            "免费"
        } else {
            "¥ $price"
        }
    }

    /**
     *  设置分类 图书名字
     */
    @JvmStatic
    @BindingAdapter(value = ["classifyTitle", "classifySubTitle"])
    fun TextView.setClassifyName(classifyTitle: String?, classifySubTitle: String?) {
        // An empty title leaves the text unchanged. With a subtitle, the two are joined by a
        // hyphen, so "Novel" and "Mystery" give "Novel-Mystery".
        if (classifyTitle.isNullOrEmpty()) return
        if (classifySubTitle.isNullOrEmpty()) {
            this.text = classifyTitle
        } else {
            this.text = "$classifyTitle-$classifySubTitle"
        }
    }
}
