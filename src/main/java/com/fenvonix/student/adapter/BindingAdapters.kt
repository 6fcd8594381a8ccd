/*
 * Supplies static data binding adapters that layouts call through custom XML attributes, each
 * turning a bound value into an image, text, color or background on a view. The image attributes
 * pass a null address on as an empty string before handing it to GlideUtil. The score adapters
 * share one rule: the score is truncated to an Int and compared with the bad and general
 * thresholds of a ScoreLvBean. That gives three bands, which pick a text, color, card background
 * or wing image. Other adapters map an int level or a Boolean selection straight to fixed colors
 * and drawables, and two of them format price and category text.
 */
package com.fenvonix.student.adapter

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
import com.fenvonix.student.data.bean.ScoreLvBean
import com.fenvonix.student.util.GlideUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

object BindingAdapters {

    /**
     * 加载用户头像
     */
    @BindingAdapter("loadHeadImg")
    @JvmStatic
    fun loadHeadImg(iv: ImageView, cover: String?) {
        // A null cover is passed on as an empty string, so GlideUtil always gets a non-null
        // address; that is the only difference between the two branches.
        if (cover == null) {
            GlideUtil.loadCircleHead(iv.context, "", iv)
        } else {
            GlideUtil.loadCircleHead(iv.context, cover, iv)
        }
    }

    @BindingAdapter("setUserSgsStake")
    @JvmStatic
    fun setUserSgsStake(tv: TextView, stake: Int) {
        // The stake number is looked up as an SGSType, whose bgColorId, tip and textColorId supply
        // the badge's fill, label and text color.
        val sgsType = SGSType.getSGSType(stake)
        // mutate() gives this view its own drawable state, so setColor below does not recolor
        // other views that load the same rounded-corner resource; if the drawable cannot be
        // loaded, nothing on the view changes, not even its text.
        val drawable = ContextCompat.getDrawable(
            tv.context,
            R.drawable.bg_round_corner_sgs_16dp
        )?.mutate() as GradientDrawable?
        if (drawable != null) {
            drawable.setColor(ContextCompat.getColor(tv.context, sgsType.bgColorId))
            tv.background = drawable
            tv.text = sgsType.tip
            tv.setTextColor(ContextCompat.getColor(tv.context, sgsType.textColorId))
        }
    }

    @BindingAdapter("loadBookImg")
    @JvmStatic
    fun loadBookImg(iv: ImageView, bookCover: String?) {
        // Same null-to-empty handling as loadHeadImg, but routed to GlideUtil.loadBookImg.
        if (bookCover == null) {
            GlideUtil.loadBookImg(iv.context, "", iv)
        } else {
            GlideUtil.loadBookImg(iv.context, bookCover, iv)
        }
    }

    @BindingAdapter("loadImg")
    @JvmStatic
    fun loadImg(iv: ImageView, bookCover: String?) {
        // Same null-to-empty handling again, routed to GlideUtil.loadImg.
        if (bookCover == null) {
            GlideUtil.loadImg(iv.context, "", iv)
        } else {
            GlideUtil.loadImg(iv.context, bookCover, iv)
        }
    }

    @BindingAdapter(value = ["lv", "score"], requireAll = true)
    @JvmStatic
    fun setRatingLevelText(tv: TextView, lv: ScoreLvBean?, currentScore:Float) {
        // toInt truncates, so 79.9 counts as 79. With bad = 60 and general = 80, 59.5 gives 59 and
        // shows 不合格, 75 shows 合格, and 80 or above shows 优秀.
        val nowRating = currentScore.toInt()
        // A missing level bean leaves text and color as they were; requireAll means both lv and
        // score must be set for this adapter to apply.
        if (lv == null) {
            return
        }
        when {
            // `0 until bad` excludes bad itself, so a score equal to bad lands in the middle band.
            nowRating in 0 until lv.bad.toInt() -> {
                tv.text = "不合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
            }
            nowRating < lv.general.toInt() && lv.bad.toInt() <= nowRating -> {
                tv.text = "合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
            }
            else -> {
                tv.text = "优秀"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            }
        }
    }

    /**
     * 显示分数颜色
     *
     * @param type 得分等级 : 0不处理  1不合格  2合格  3优秀
     */
    @BindingAdapter(value = ["scoreType"])
    @JvmStatic
    fun setCurrentScoreTextColor(tv: TextView, type:Int) {
        // Only levels 1 to 3 change the color. 0 returns early, and any other value matches no
        // branch, so both leave the current text color.
        when (type) {
            0 -> {
                return
            }
            1 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
            }
            2 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
            }
            3 -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            }
        }
    }

    @BindingAdapter(value = ["lvScore"])
    @JvmStatic
    fun setBg(tv: TextView,type:Int) {
        // Level 0 returns before any drawable is built, leaving text and background unchanged.
        if (type == 0) {
            return
        }
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        // 6dp is converted to pixels and truncated to a whole pixel; for example, density 2.75
        // gives 16.5 and a 16px radius.
        gd.cornerRadius = (6 * tv.context.resources.displayMetrics.density).toInt().toFloat()
        gd.setColor(ContextCompat.getColor(tv.context, R.color.white))
        // Each branch uses one color for both the text and a stroke around a white fill. Values
        // other than 1 to 3 match no branch, so the drawable is built but never assigned.
        when (type) {
            1 -> {
                tv.text = "不合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
                // The 1dp stroke width is truncated too, so density 2.75 gives a 2px border.
                gd.setStroke(
                    (1 * tv.context.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(tv.context, R.color.rating_bad)
                )
                tv.background = gd
            }
            2 -> {
                tv.text = "合格"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
                gd.setStroke(
                    (1 * tv.context.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(tv.context, R.color.res_FFF5B231)
                )
                tv.background = gd
            }
            3 -> {
                tv.text = "优秀"
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
                gd.setStroke(
                    (1 * tv.context.resources.displayMetrics.density).toInt(),
                    ContextCompat.getColor(tv.context, R.color.app_color_main_theme)
                )
                tv.background = gd
            }
        }
    }

    /**
     * Uses the same three bands as setRatingLevelText but only changes the text color; the second
     * attribute, currentScore, is what separates this adapter from the other lv-based ones.
     */
    @BindingAdapter(value = ["lv", "currentScore"], requireAll = true)
    @JvmStatic
    fun setRatingScoreColor(tv: TextView, lv:ScoreLvBean?, currentScore:Float) {
        if (lv == null) {
            return
        }

        val nowRating = currentScore.toInt()

        when {
            nowRating in 0 until lv.bad.toInt() -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.rating_bad))
            }
            nowRating < lv.general.toInt() && lv.bad.toInt()<=nowRating -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.res_FFF5B231))
            }
            else -> {
                tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            }
        }

    }

    /**
     * 设置评语分数卡片背景
     */
    @BindingAdapter(value = ["lv", "nowScore"])
    @JvmStatic
    fun setRatingScoreBg(cl: ConstraintLayout, lv:ScoreLvBean?, currentScore:Float) {
        // requireAll keeps its default of true, so both lv and nowScore must be bound. The band
        // picks one of three mipmap card backgrounds.
        val nowRating = currentScore.toInt()
        if (lv == null) {
            return
        }
        when {
            nowRating in 0 until lv.bad.toInt() -> {
                cl.background = ContextCompat.getDrawable(cl.context,R.mipmap.ic_rating_bad_bg)
            }
            nowRating < lv.general.toInt() && lv.bad.toInt()<=nowRating -> {
                cl.background = ContextCompat.getDrawable(cl.context,R.mipmap.ic_rating_general_bg)
            }
            else -> {
                cl.background = ContextCompat.getDrawable(cl.context,R.mipmap.ic_rating_excellent_bg)
            }
        }
    }

    /**
     * 设置左侧翅膀背景
     */
    @BindingAdapter(value = ["lv", "nowLeftRating"])
    @JvmStatic
    fun setRatingLeftWings(iv: ImageView, lv:ScoreLvBean?, currentScore:Float) {
        // A score of exactly 0f leaves the wing unchanged. A score of 0.5 still reaches the bands
        // and truncates to 0, which falls in the lowest band whenever bad is above 0.
        if (currentScore == 0f) {
            return
        }
        val nowRating = currentScore.toInt()
        if (lv == null) {
            return
        }
        when {
            nowRating in 0 until lv.bad.toInt() -> {
                iv.background = ContextCompat.getDrawable(iv.context,R.mipmap.ic_rating_bad_left)
            }
            nowRating < lv.general.toInt() && lv.bad.toInt()<=nowRating -> {
                iv.background = ContextCompat.getDrawable(iv.context,R.mipmap.ic_rating_general_left)
            }
            else -> {
                iv.background = ContextCompat.getDrawable(iv.context,R.mipmap.ic_rating_excellent_left)
            }
        }
    }

    /**
     * 设置右侧翅膀背景
     */
    @BindingAdapter(value = ["lv", "nowRightRating"])
    @JvmStatic
    fun setRatingRightWings(iv: ImageView, lv:ScoreLvBean?, currentScore:Float) {
        // Mirrors setRatingLeftWings, including the early return for 0f, but picks the right-hand
        // wing images.
        if (currentScore == 0f) {
            return
        }
        val nowRating = currentScore.toInt()
        if (lv == null) {
            return
        }
        when {
            nowRating in 0 until lv.bad.toInt() -> {
                iv.background =ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_bad_right)
            }
            nowRating < lv.general.toInt() && lv.bad.toInt()<=nowRating -> {
                iv.background =ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_general_right)
            }
            else -> {
                iv.background =ContextCompat.getDrawable(iv.context, R.mipmap.ic_rating_excellent_right)
            }
        }
    }

    /**
     * @param stake 达成情况
     */
    @BindingAdapter(value = ["setStakeBg"])
    @JvmStatic
    fun setStakeBg(tv: TextView, stake: Boolean) {
        // Both branches set the text color and the background together, so a recycled view never
        // keeps half of the other state.
        if (stake) {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.app_color_main_theme))
            tv.background =ContextCompat.getDrawable(tv.context, R.drawable.bg_round_book_classify_select_12dp)
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.black_66))
            tv.background =ContextCompat.getDrawable(tv.context, R.drawable.bg_round_book_classify_defult_12dp)
        }
    }

    /**
     * 搜索文字高亮
     */
    @BindingAdapter(value = ["defaultText", "needHighlightText"], requireAll = true)
    @JvmStatic
    fun TextView.setHighlightText(defaultText: String, needText: String) {

        // Spans are attached to a SpannableString copy of defaultText, which is assigned only at
        // the end.
        val spannableString = SpannableString(defaultText)
        // needText is quoted, so it is matched as plain text.
        val highlightPattern = Pattern.compile(Pattern.quote(needText))
        val highlightMatcher: Matcher = highlightPattern.matcher(spannableString)
        // Every non-overlapping occurrence is colored; for example, needText "ab" in "abcab" gives
        // spans 0 to 2 and 3 to 5, and unmatched text keeps the view's own color.
        while (highlightMatcher.find()) {
            val start = highlightMatcher.start()
            val end = highlightMatcher.end()
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over characters inserted at
            // either edge.
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.black_cc
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannableString
    }

    /**
     * 背景色
     */
    @BindingAdapter(value = ["classifyBg"])
    @JvmStatic
    fun View.setBGColor(select: Boolean) {
        // As an extension function, this adapter receives the bound view as its receiver; a
        // selected item gets white, an unselected one the page background color.
        if (select) {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.home_page_bg)
            )
        }
    }

    @BindingAdapter(value = ["classifyTextColor"])
    @JvmStatic
    fun TextView.setClassifyColor(select: Boolean) {
        if (select) {
            setTextColor(
                ContextCompat.getColor(context, R.color.black_cc)
            )
        } else {
            setTextColor(
                ContextCompat.getColor(context, R.color.black_66)
            )
        }
    }

    @BindingAdapter(value = ["setPriceText"])
    @JvmStatic
    fun TextView.setPriceText(price: String?) {
        // A null or empty price returns without touching the text, so a recycled view keeps
        // whatever it showed before.
        if (price.isNullOrEmpty()) {
            return
        }
        // Only the exact string "0.00" shows 免费, so "0" or "0.0" would show as "¥ 0"; any other
        // value gets the prefix, e.g. "12.50" becomes "¥ 12.50".
        text = if (price == "0.00") {
            "免费"
        } else {
            "¥ $price"
        }
    }

    @BindingAdapter(value = ["classifyTitle", "classifySubTitle"])
    @JvmStatic
    fun TextView.setClassifyName(classifyTitle: String?, classifySubTitle: String?) {
        // An empty or null title leaves the text unchanged even when a subtitle is present.
        if (classifyTitle.isNullOrEmpty()) {
            return
        }
        // With title "数学" and no subtitle the text is "数学"; with subtitle "一年级" it becomes
        // "数学-一年级".
        if (classifyTitle.isNotEmpty() && classifyTitle.length > 0 && classifySubTitle.isNullOrEmpty()) {
            text = classifyTitle
        } else {
            text = "$classifyTitle-$classifySubTitle"
        }
    }


}
