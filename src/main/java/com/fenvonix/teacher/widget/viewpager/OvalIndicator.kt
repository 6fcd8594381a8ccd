/*
 * Page indicator that draws one oval per ViewPager2 page in a centred row, the current page in the
 * selected paint and radius. Sizes and colours come from the OvalIndicator styleable, with
 * defaults in the companion; setupWithViewPager reads the page count once and registers a callback
 * that stores the selected position and redraws.
 */
package com.fenvonix.teacher.widget.viewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R

/**
 * 自定义指示器
 */
class OvalIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {
    companion object {
        private const val DEF_RADIUS = 8f
        private const val DEF_SELECT_COLOR = Color.RED
        private const val DEF_UNSELECT_COLOR = Color.WHITE
    }

    private var count = 0
    private var pageIndex = 0 //当前第几页
    private var radius = DEF_RADIUS //圆点半径
    private var selectRadius = DEF_RADIUS //选中圆点半径大小
    private var selectColor = DEF_SELECT_COLOR //选中圆点颜色
    private var unSelectColor = DEF_UNSELECT_COLOR //未选中圆点颜色
    private var ovalInterval = DEF_RADIUS //圆点之间的间距

    private val selectPaint = Paint()
    private val unSelectPaint = Paint()

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.OvalIndicator, 0, 0)
        radius = array.getDimension(R.styleable.OvalIndicator_radius, DEF_RADIUS)
        selectRadius =
            array.getDimension(R.styleable.OvalIndicator_selectRadius, DEF_RADIUS)
        ovalInterval =
            array.getDimension(R.styleable.OvalIndicator_ovalInterval, DEF_RADIUS)
        selectColor =
            array.getColor(R.styleable.OvalIndicator_selectColor, DEF_SELECT_COLOR)
        unSelectColor =
            array.getColor(R.styleable.OvalIndicator_unSelectColor, DEF_UNSELECT_COLOR)
        array.recycle()
        selectPaint.color = selectColor
        unSelectPaint.color = unSelectColor
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        // A pager without an adapter gives a count of 0, and onDraw then draws nothing.
        count = viewPager.adapter?.itemCount ?: 0
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageIndex = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (count < 1) return
        val dotDiameter = radius * 2
        // Spacing always uses the unselected radius: with count 3, radius 8, interval 8 and width
        // 100, the row is 3*16+2*8 = 64 wide and starts at x = 18.
        val totalDotWidth = count * dotDiameter + (count - 1) * ovalInterval
        val startX = (width - totalDotWidth) / 2f

        for (index in 0 until count) {
            // Each slot's centre sits at slot start + radius, and the oval spans that centre plus
            // and minus dotRadius, so a larger selectRadius grows around the same centre; in the
            // example the slots start at 18, 42 and 66.
            val startX = startX + (dotDiameter + ovalInterval) * index
            val dotRadius = if (index == pageIndex) selectRadius else radius
            val top = height / 2f - dotRadius
            val bottom = height / 2f + dotRadius
            val right = startX + radius + dotRadius
            canvas.drawOval(
                startX + radius - dotRadius,
                top,
                right,
                bottom,
                if (index == pageIndex) selectPaint else unSelectPaint
            )

        }
    }

    /**
     * Takes the offered width as is and a height of one unselected diameter.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            (radius * 2).toInt()
        )
    }
}
