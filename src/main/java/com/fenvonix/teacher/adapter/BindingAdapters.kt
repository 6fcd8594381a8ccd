/*
 * Defines the data-binding attribute handlers that layouts use. Each static function maps an
 * attribute value onto an ImageView or TextView, either by loading an image through GlideUtil or
 * by setting colours, backgrounds and text. Several handlers return early or skip unknown values,
 * which leaves the view's previous state in place, so a recycled row keeps whatever its last
 * binding set in those cases.
 */
package com.fenvonix.teacher.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.just.agentweb.R
import com.cyronia.base.utils.GlideUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("loadBookImg")
    fun loadBookImg(iv: ImageView, bookCover: String?) {
        // A null cover is passed to GlideUtil as an empty string, so the loader always gets a
        // non-null value.
        if (bookCover == null) {
            GlideUtil.loadBookImg("", iv)
            return
        }
        GlideUtil.loadBookImg(bookCover, iv)
    }

    @BindingAdapter("loadImg")
    @JvmStatic
    fun loadImg(iv: ImageView, bookCover: String?) {
        // Handles null the same way as loadBookImg, but loads through GlideUtil.loadImg.
        if (bookCover == null) {
            GlideUtil.loadImg("", iv)
            return
        }
        GlideUtil.loadImg(bookCover, iv)
    }

    @BindingAdapter("classifyBg")
    @JvmStatic
    fun View.setBGColor(select: Boolean) {
        if (select) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.home_page_bg))
        }
    }

    @BindingAdapter("classifyTextColor")
    @JvmStatic
    fun TextView.setClassifyColor(select: Boolean) {
        if (select) {
            setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_cc))
        } else {
            setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_66))
        }
    }

    @JvmStatic
    @BindingAdapter("setPriceText")
    fun TextView.setPriceText(price: String?) {
        // Null or empty input leaves the old text in place. Only the exact string "0.00" becomes
        // 免费, so "0" shows as "¥ 0" and "12.50" shows as "¥ 12.50".
        if (price.isNullOrEmpty()) return
        text = if (price == "0.00") {
            "免费"
        } else {
            "¥ $price"
        }
    }

    /**
     * 搜索文字高亮
     */
    @BindingAdapter(value = ["defaultText", "needHighlightText"], requireAll = true)
    @JvmStatic
    fun TextView.setHighlightText(defaultText: String, needText: String) {
        // needText is quoted, so it is matched as plain text.
        val spannableString = SpannableString(defaultText)
        // Every non-overlapping occurrence gets its own span. For defaultText "a+b, a+b" and
        // needText "a+b", the spans cover 0–3 and 5–8.
        val highlightMatcher: Matcher = Pattern.compile(Pattern.quote(needText)).matcher(spannableString)
        while (highlightMatcher.find()) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_cc)),
                highlightMatcher.start(),
                highlightMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannableString
    }

    /**
     * @param stake 达成情况
     */
    @BindingAdapter(value = ["setStakeBg"])
    @JvmStatic
    fun setStakeBg(tv: TextView, stake: Boolean) {
        // true gives the main theme colour with the selected rounded background; false gives grey
        // text with the default rounded background.
        if (stake) {
            tv.setTextColor(ContextCompat.getColor(tv.context, com.fenvonix.student.R.color.app_color_main_theme))
            tv.background =ContextCompat.getDrawable(tv.context, com.fenvonix.student.R.drawable.bg_round_book_classify_select_12dp)
        } else {
            tv.setTextColor(ContextCompat.getColor(tv.context, com.fenvonix.student.R.color.black_66))
            tv.background =ContextCompat.getDrawable(tv.context, com.fenvonix.student.R.drawable.bg_round_book_classify_defult_12dp)
        }
    }

    @BindingAdapter(value = ["classifyTitle", "classifySubTitle"])
    @JvmStatic
    fun TextView.setClassifyName(classifyTitle: String?, classifySubTitle: String?) {
        // A missing title leaves the text unchanged even when a subtitle is set. Title "Math" with
        // subtitle "A" gives "Math-A".
        if (classifyTitle.isNullOrEmpty()) {
            return
        }
        if (classifySubTitle.isNullOrEmpty()) {
            text = classifyTitle
        } else {
            text = "$classifyTitle-$classifySubTitle"
        }
    }

    /**
     * 显示分数颜色
     *
     * @param type 得分等级 : 0不处理  1不合格  2合格  3优秀
     */
    @BindingAdapter(value = ["scoreType"])
    @JvmStatic
    fun setCurrentScoreTextColor(tv: TextView, type: Int) {
        // Type 0, and any value outside 1–3, matches no branch and leaves the text colour as it
        // was.
        when (type) {
            1 -> tv.setTextColor(ContextCompat.getColor(tv.context, com.fenvonix.student.R.color.rating_bad))
            2 -> tv.setTextColor(ContextCompat.getColor(tv.context, com.fenvonix.student.R.color.res_FFF5B231))
            3 -> tv.setTextColor(ContextCompat.getColor(tv.context, com.fenvonix.student.R.color.app_color_main_theme))
        }
    }

    /**
     * 评价等级标签: 1不合格 2合格 3优秀, in its colour with a rounded frame; 0 leaves the label as it is.
     */
    @BindingAdapter(value = ["lvScore"])
    @JvmStatic
    fun setBg(tv: TextView, type: Int) {
        // The pair supplies both the label and the colour resource that is used for the text and
        // the stroke. Any other type returns before the view is touched.
        val (label, color) = when (type) {
            1 -> "不合格" to com.fenvonix.student.R.color.rating_bad
            2 -> "合格" to com.fenvonix.student.R.color.res_FFF5B231
            3 -> "优秀" to com.fenvonix.student.R.color.app_color_main_theme
            else -> return
        }
        // Radius and stroke are converted from dp and truncated to whole pixels. At density 2.75,
        // 6 dp gives 16.5 and becomes 16 px, and 1 dp becomes 2 px.
        val density = tv.context.resources.displayMetrics.density
        // A new drawable is built on every call, so no two views share one mutable background.
        val gd = android.graphics.drawable.GradientDrawable()
        gd.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
        gd.cornerRadius = (6 * density).toInt().toFloat()
        gd.setColor(ContextCompat.getColor(tv.context, R.color.white))
        gd.setStroke((1 * density).toInt(), ContextCompat.getColor(tv.context, color))
        tv.text = label
        tv.setTextColor(ContextCompat.getColor(tv.context, color))
        tv.background = gd
    }
}
