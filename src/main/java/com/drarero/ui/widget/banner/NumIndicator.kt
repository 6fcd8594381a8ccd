/*
 * Shows the banner's page position as text such as "2/5" on a translucent rounded background, in
 * place of dots. BaseIndicator supplies the shared paint and the banner config. onMeasure and
 * onDraw both skip their own work when the banner has one page or none. In that case the view
 * keeps the size the base class measured and draws nothing of its own.
 */
package com.drarero.ui.widget.banner

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.util.BannerUtils

class NumIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val bgColor: Int = Color.parseColor("#70000000"),
    val textColor: Int = Color.WHITE

) : BaseIndicator(context, attrs, defStyleAttr) {
    /**
     * The three sizes are converted from dp once, using the system display metrics rather than the
     * view's context.
     */
    private val currentWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30f,
        Resources.getSystem().displayMetrics
    ).toInt()
    private val currentHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        15f,
        Resources.getSystem().displayMetrics
    ).toInt()
    private val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        20f, Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * One paint serves both the background and the text. onDraw switches its color before each
     * draw.
     */
    init {
        mPaint.run {
            textSize = BannerUtils.dp2px(10f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With a single page, or none, a counter would say nothing useful, so the fixed 30x15 dp
        // size is not applied.
        if (config.indicatorSize <= 1) {
            return
        }
        setMeasuredDimension(currentWidth, currentHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = config.indicatorSize
        if (size <= 1) {
            return
        }
        val mRectF = RectF(0f, 0f, currentWidth.toFloat(), currentHeight.toFloat())
        mPaint.color = bgColor
        canvas.drawRoundRect(mRectF, radius.toFloat(), radius.toFloat(), mPaint)
        // currentPosition counts from zero, so the second of five pages reads "2/5".
        val text = "${config.currentPosition + 1}/${size}"
        mPaint.color = textColor
        // Because the text is centered, x is the middle of the box. The baseline sits at 70% of
        // the height, 10.5 dp of 15, which roughly centers small digits vertically.
        canvas.drawText(text, (currentWidth / 2).toFloat(), (currentHeight * 0.7).toFloat(), mPaint)
    }

}
