/*
 * Sets span-styled TextView text. One pair of overloads appends a coloured suffix, and the other
 * colours every literal occurrence of a keyword. In each pair, the overload without a colour fills
 * in the main theme colour and delegates.
 */
package com.fenvonix.student.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import java.util.regex.Matcher
import java.util.regex.Pattern

fun TextView.setColorText(defaultStr: String, changeColorStr: String) {
    this.setColorText(defaultStr, changeColorStr, R.color.app_color_main_theme)
}

fun TextView.setColorText(defaultStr: String, changeColorStr: String, @ColorRes colorId: Int) {
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this.context, colorId))
    val spannableStringBuilder = SpannableStringBuilder(defaultStr + changeColorStr)
    // The span covers just the appended part, so "Total: " + "5" gives start 7 and end 8.
    // INCLUSIVE_EXCLUSIVE means text later inserted at start would take the colour too.
    val start = defaultStr.length
    val end = spannableStringBuilder.length
    spannableStringBuilder.setSpan(
        colorSpan,
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = spannableStringBuilder
}

/**
 * 字符串中匹配字符串进行颜色显示
 */
fun TextView.matcherSearchTitle(color: Int, text: String?, keyword: String?) {
    // A null keyword sets the text without any colouring.
    if (keyword == null) {
        this.text = text
        return
    }
    val spannable = SpannableString(text)
    // The keyword is matched literally, so "." or "(" match only themselves.
    val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
    val matcher: Matcher = pattern.matcher(spannable)
    // Each non-overlapping match gets its own span. For "a.b.c" with keyword ".", indices 1–2 and
    // 3–4 are coloured.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannable
}

fun TextView.matcherSearchTitle(text: String?, keyword: String?) {
    val color = this.context.getColor(R.color.app_color_main_theme)
    matcherSearchTitle(color, text, keyword)
}
