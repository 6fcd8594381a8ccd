/*
 * Draws a centred row of dots, one per page of a ViewPager2, filling the current page's dot with
 * the select colour and the others with the un-select colour. Sizes and colours come from the
 * OvalIndicator styleable in init. setupWithViewPager must be called after the pager has its
 * adapter, because it reads the page count only once. It also registers a page callback that
 * updates pageIndex and triggers a redraw.
 */
package com.fenvonix.student.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.fenvonix.student.R

class OvalIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {
    private var radius = DEF_RADIUS
    private var selectRadius = DEF_RADIUS
    private var selectColor = DEF_SELECT_COLOR
    private var unSelectColor = DEF_UNSELECT_COLOR
    private var ovalInterval = DEF_RADIUS
    private val selectPaint = Paint()
    private val unSelectPaint = Paint()
    /**
     * Page count taken at setup; while it is below 1, onDraw draws nothing.
     */
    private var count = 0
    private var pageIndex = 0

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.OvalIndicator)
        // When an attribute is missing, the dimension defaults to 8 px.
        radius = array.getDimension(R.styleable.OvalIndicator_oi_radius, DEF_RADIUS)
        selectRadius = array.getDimension(R.styleable.OvalIndicator_oi_select_radius, DEF_RADIUS)
        ovalInterval = array.getDimension(R.styleable.OvalIndicator_oi_oval_interval, DEF_RADIUS)
        selectColor = array.getColor(R.styleable.OvalIndicator_oi_select_color, DEF_SELECT_COLOR)
        unSelectColor = array.getColor(R.styleable.OvalIndicator_oi_un_select_color, DEF_UNSELECT_COLOR)
        array.recycle()
        selectPaint.color = selectColor
        unSelectPaint.color = unSelectColor
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.count = viewPager.adapter?.itemCount ?: 0
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndex = position
                invalidate()
            }
        })
        invalidate()
    }

    @SuppressLint("DrawAllocation", "SuspiciousIndentation")
    override fun onDraw(canvas: Canvas) {
        if (count < 1) return
        val width = 2 * radius
        // Left margin that centres the whole row. With count 3, radius 8, interval 8 and a 200 px
        // wide view, the row is 3 × 16 + 2 × 8 = 64 px, so the dots start at x = 68, 92 and 116.
        val startSpace = (this.width - (count * width + (count - 1) * ovalInterval)) / 2F
        for (i in 0 until count) {
            val locationX = startSpace + i * (ovalInterval + width)
            // Every dot is drawn with radius, so each one is a circle of diameter 2 × radius,
            // centred vertically in the view.
            canvas.drawOval(
                locationX,
                (this.height / 2F) - radius,
                locationX + width,
                (this.height / 2F) + radius,
                if (i == pageIndex) selectPaint else unSelectPaint
            )
        }
    }

    /**
     * Takes the width from the spec whatever its mode, and sets the height to one dot diameter
     * truncated to whole pixels, so radius 8 gives 16 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredSize = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = 2 * radius
        setMeasuredDimension(desiredSize, desiredHeight.toInt())
    }

    companion object {
        private const val DEF_RADIUS = 8F
        private const val DEF_SELECT_COLOR = Color.RED
        private const val DEF_UNSELECT_COLOR = Color.WHITE
    }
}
