package com.fenvonix.teacher.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.cyronia.base.ext.clickWithTrigger
import java.util.regex.Pattern

/**
 * @param defaultStr 默认颜色文字
 * @param changeColorStr 要改变颜色的文字
 * 加入默认颜色的扩展
 */
fun TextView.setColorText(defaultStr: String, changeColorStr: String) {
    setColorText(defaultStr, changeColorStr, R.color.app_color_main_theme)
}

/**
 * @param defaultStr 默认颜色文字
 * @param changeColorStr 要改变颜色的文字
 * @param colorId 颜色id
 * 用法：setColorText("共", "123", R.color.colorPrimary)
 */
fun TextView.setColorText(defaultStr: String, changeColorStr: String, colorId: Int) {
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, colorId))
    val spannableStringBuilder = SpannableStringBuilder("$defaultStr$changeColorStr")
    // Colours only changeColorStr. For ("共", "123") the text is "共123" and the span covers 1 to 4.
    // Inclusive start means text inserted at index 1 also takes the colour.
    spannableStringBuilder.setSpan(colorSpan, defaultStr.length, spannableStringBuilder.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    text = spannableStringBuilder
}

/**
 * 选中关键字后，显示不同颜色
 */
fun TextView.matcherSearchTitle(color: Int, text: String?, keyword: String?) {
    // A null keyword shows the text unstyled.
    if (null == keyword) {
        setText(text)
        return
    }
    val spannableString = SpannableString(text)
    // The keyword is matched literally, so characters like . or ( match only themselves. Every
    // match gets coloured.
    val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
    val matcher = pattern.matcher(spannableString)
    while (matcher.find()) {
        val start: Int = matcher.start()
        val end: Int = matcher.end()
        spannableString.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spannableString)
}

fun TextView.matcherSearchTitle(text: String?, keyword: String?) {
    matcherSearchTitle(context.getColor(R.color.app_color_main_theme), text, keyword)
}

fun View.userLoginClickListener(loginPage: () -> Unit) {
    // Login state is read on each click. When logged out, the click shows the login dialog.
    clickWithTrigger {
        if (KVManager.getBoolean("login_state", false)) {
            loginPage.invoke()
        } else {
            context.showLoginDialog()
        }
    }
}
