/*
 * Draws a page counter for a banner as "current/total" text centred in a fixed-size rounded box.
 * Both measurement and drawing read the shared banner config: indicatorSize gives the total, and
 * the zero-based currentPosition gives the page. When there is one page or none, the fixed size is
 * not applied and nothing is drawn. The background and the text share one Paint, so its colour is
 * switched between the two draws.
 */
package com.fenvonix.student.widget.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.util.BannerUtils

class NumIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val bgColor: Int = Color.parseColor("#70000000"),
    val textColor:Int = Color.WHITE
) : BaseIndicator(context, attrs, defStyleAttr) {

    //尺寸
    private val currentWidth: Int
    private val currentHeight: Int
    private val radius: Int

    init {
        // Sizes are dp values scaled by screen density and truncated to whole pixels; at density 2
        // the box is 60×30 px with a corner radius of 40 px.
        val density = context.resources.displayMetrics.density
        currentWidth = (30 * density).toInt()
        currentHeight = (15 * density).toInt()
        radius = (20 * density).toInt()

        //设置Paint
        mPaint.textSize = BannerUtils.dp2px(10f)
        mPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For one page or none, the size measured by super is kept instead of the fixed box size.
        if (config.indicatorSize <= 1) return
        setMeasuredDimension(currentWidth, currentHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        // This matches the guard in onMeasure, so a single-page banner gets no counter at all.
        if (count <= 1) return

        val rectF = RectF(0f, 0f, currentWidth.toFloat(), currentHeight.toFloat())
        mPaint.color = bgColor
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), mPaint)

        // Adds 1 because currentPosition is zero-based: position 2 of 5 reads "3/5".
        val text = "${config.currentPosition+1}/$count"

        // The text colour must be set after the background draw because the Paint is shared. With
        // Align.CENTER, x is the box's midpoint, and the baseline sits at 70% of the height (21 px
        // in a 30 px box).
        mPaint.color = textColor

        //相对背景居中
        canvas.drawText(text, (currentWidth/2).toFloat(), (currentHeight*0.7).toFloat(), mPaint)
    }

}
