/*
 * View, TextView and EditText extensions for visibility, click throttling, the soft keyboard,
 * compound drawables, backgrounds, margins and styled text, plus image loading forwarded to
 * GlideUtil. setCompoundDrawables needs bounds already set on each drawable, so every drawable is
 * sized to its intrinsic size before it is passed in.
 */
package com.drarero.base.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.drarero.base.utils.GlideUtil

/**
 * true 显示，false 隐藏（GONE）
 */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * true 显示，false 不可见但仍占位（INVISIBLE）
 */
fun View.visibleOrInVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("visibleOrInVisibleOf")
fun visibleOrInVisible(view: View, visible: Boolean) = view.visibleOrInVisible(visible)

/**
 * 防重复点击：两次点击间隔小于 time 毫秒时后一次被忽略。
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // The timestamp is held once per call, inside the listener's closure; calling this again on
    // the same view installs a new listener with its own timestamp.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Starting at 0 lets the first click through. With time 600, clicks at 1000 and 1400 ms
        // run only once, and a click at 1700 runs again because 700 >= 600.
        if (now - lastClickTime >= time) {
            lastClickTime = now
            block(this)
        }
    }
}

fun List<View>.setViewsOnClickListener(onClick: (View) -> Unit) {
    // Each view gets its own listener, replacing any listener it had before.
    forEach { view -> view.setOnClickListener { onClick(it) } }
}

@JvmName("setViewsOnClickListenerOf")
fun setViewsOnClickListener(views: List<View>, onClick: (View) -> Unit) = views.setViewsOnClickListener(onClick)

fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 sets no restriction, so the keyboard is hidden whether it was shown implicitly or
    // explicitly.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideSoftInputOf")
fun hideSoftInput(view: View) = view.hideSoftInput()

/**
 * 获取焦点并弹出软键盘
 */
fun View.showSoftInput() {
    // requestFocus fails on a view that cannot take focus, so focusability is set first.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

private fun TextView.drawableOf(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

/**
 * Changes the bounds of the passed instance in place, which also affects any other user of that
 * same drawable.
 */
private fun Drawable.sized(): Drawable = apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

/**
 * Each setter passes null for the other three sides, which clears any drawables they held.
 */
fun TextView.setLeftDrawable(@DrawableRes id: Int) = setCompoundDrawables(drawableOf(id), null, null, null)

fun TextView.setLeftDrawable(drawable: Drawable?) = setCompoundDrawables(drawable?.sized(), null, null, null)

fun TextView.setRightDrawable(@DrawableRes id: Int) = setCompoundDrawables(null, null, drawableOf(id), null)

fun TextView.setRightDrawable(drawable: Drawable?) = setCompoundDrawables(null, null, drawable?.sized(), null)

fun TextView.setTopDrawable(@DrawableRes id: Int) = setCompoundDrawables(null, drawableOf(id), null, null)

fun TextView.setBottomDrawable(@DrawableRes id: Int) = setCompoundDrawables(null, null, null, drawableOf(id))

fun TextView.clearDrawable() = setCompoundDrawables(null, null, null, null)

/**
 * 给第 index 个 compound drawable（0 左，1 上，2 右，3 下）着色
 */
fun TextView.setDrawableTint(color: Int, index: Int) {
    val drawables = compoundDrawables
    // An index outside 0..3 throws; an empty slot leaves nothing to tint.
    val drawable = drawables[index] ?: return
    // mutate keeps the tint from reaching other drawables that share this resource's state. The
    // old bounds are copied over because setCompoundDrawables needs them.
    val tinted = DrawableCompat.wrap(drawable.mutate()).apply {
        DrawableCompat.setTint(this, color)
        bounds = drawable.bounds
    }
    drawables[index] = tinted
    // The array is written back whole so that the other three sides stay as they were.
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

/**
 * TextView 文字颜色（颜色资源）
 */
fun TextView.color(@ColorRes id: Int) = setTextColor(ContextCompat.getColor(context, id))

/**
 * 纯色圆角背景，radius 为像素
 */
fun View.setRoundRectBg(color: Int, radius: Float) {
    // Replaces any existing background, including one set in XML.
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
    }
}

/**
 * 透明底、1dp 描边的圆角背景
 */
fun View.setRoundBorder(color: Int, radius: Float = dp4, strokeWidth: Int = dp1.toInt()) {
    // The defaults are read at call time: a 4dp radius and a 1dp stroke truncated to whole pixels,
    // so density 2.75 gives a 2 px stroke.
    background = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke(strokeWidth, color)
        cornerRadius = radius
    }
}

/**
 * 四边外边距，单位 dp
 */
fun View.setMargin(margin: Int) {
    // Views whose layout params do not support margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // margin is in dp, scaled by this view's density and truncated: 5 at density 2.75 gives 13 px.
    val px = (margin * resources.displayMetrics.density).toInt()
    params.setMargins(px, px, px, px)
    layoutParams = params
}

/**
 * 输入时在 countView 中显示 "当前字数/max"，并把输入限制在 max 个字符内
 */
fun EditText.observeTextLengthChange(countView: TextView, max: Int) {
    // Replaces any filters already set; input past max characters is cut off.
    filters = arrayOf(android.text.InputFilter.LengthFilter(max))
    // Set once up front so existing text is counted before any edit; for example, 3 characters
    // with max 100 shows 3/100.
    countView.text = "${text.length}/$max"
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            countView.text = "${s?.length ?: 0}/$max"
        }
    })
}

/**
 * 前缀 + 内容；内容为空时显示 前缀 + "暂无"
 */
fun TextView.setHasDefStrText(value: String?, prefix: String) {
    text = prefix + if (value.isNullOrEmpty()) "暂无" else value
}

@JvmName("setHasDefStrTextOf")
fun setHasDefStrText(view: TextView, value: String?, prefix: String) = view.setHasDefStrText(value, prefix)

/**
 * 显示 text，把其中每处 highlight 标成 color（颜色值或颜色资源 id 均可）
 */
fun TextView.setHighlightText(text: String, highlight: String?, color: Int) {
    val builder = SpannableStringBuilder(text)
    if (!highlight.isNullOrEmpty()) {
        val colorValue = context.resolveColor(color)
        // Matches are found left to right without overlap: highlighting aa in aaaa colors
        // positions 0 and 2.
        var start = text.indexOf(highlight)
        while (start >= 0) {
            builder.setSpan(
                ForegroundColorSpan(colorValue), start, start + highlight.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(highlight, start + highlight.length)
        }
    }
    // this.text is needed because the parameter named text shadows the property.
    this.text = builder
}

/**
 * 多行 "标签：内容" 文本：每行折行后与冒号后的内容对齐（悬挂缩进）
 */
fun TextView.processMultilineTextAdvanced(text: String?) {
    val builder = SpannableStringBuilder()
    text.orEmpty().split("\n").forEachIndexed { index, line ->
        if (index > 0) builder.append("\n")
        val start = builder.length
        builder.append(line)
        // The full-width colon takes priority, and the ASCII colon is used only when none is
        // found. A line that contains both is indented after the full-width one.
        val colon = line.indexOf('：').takeIf { it >= 0 } ?: line.indexOf(':')
        if (colon >= 0) {
            // The label's width up to and including the colon, measured with this TextView's
            // current paint. Standard(0, indent) leaves the first line with no margin and indents
            // each wrapped line by that width, so it lines up under the content.
            val indent = paint.measureText(line, 0, colon + 1).toInt()
            builder.setSpan(
                LeadingMarginSpan.Standard(0, indent), start, builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.text = builder
}

@JvmName("processMultilineTextAdvancedOf")
fun processMultilineTextAdvanced(view: TextView, text: String?) = view.processMultilineTextAdvanced(text)

fun ImageView.loadImg(url: String?) = GlideUtil.loadImg(url, this)

fun ImageView.loadBookImg(url: String?) = GlideUtil.loadBookImg(url, this)

fun ImageView.loadRoundRadiusImg(url: String?, radius: Int) = GlideUtil.loadRoundRadiusImg(url, this, radius)

fun ImageView.loadBookRoundRadiusImg(url: String?, radius: Int) = GlideUtil.loadRoundBookImg(url, this, radius)
