// Stand-in for PatternLocker (com.github.ihsg.patternlocker): a 3×3 pad on which a finger draws a pattern; it reports
// the cells hit, as indices 0..8 row by row, while drawing and when the finger is lifted, and a small indicator view
// that shows such a pattern.
package com.github.ihsg.patternlocker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

interface OnPatternChangeListener {
    fun onStart(view: PatternLockerView)
    fun onChange(view: PatternLockerView, hitIndexList: List<Int>)
    fun onComplete(view: PatternLockerView, hitIndexList: List<Int>)
    fun onClear(view: PatternLockerView)
}

/** Draws the 3×3 cells of [view], the [hits] filled and joined in order. */
private class PatternPainter(private val view: View) {
    val cell get() = min(view.width, view.height) / 3f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3 * view.resources.displayMetrics.density }

    fun centerX(index: Int) = (view.width - 3 * cell) / 2 + (index % 3 + 0.5f) * cell
    fun centerY(index: Int) = (view.height - 3 * cell) / 2 + (index / 3 + 0.5f) * cell

    fun draw(canvas: Canvas, hits: List<Int>, isError: Boolean) {
        // These colors are fixed and attrs goes only to View, unlike PatternLocker, which takes
        // its normal, hit and error colors and its line width from XML attributes.
        val hitColor = if (isError) Color.RED else Color.rgb(0x1E, 0x88, 0xE5)
        for (i in 0 until 9) {
            paint.style = if (i in hits) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (i in hits) hitColor else Color.GRAY
            canvas.drawCircle(centerX(i), centerY(i), cell / 4, paint)
        }
        paint.color = hitColor
        hits.zipWithNext { a, b -> canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint) }
    }
}

class PatternLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val painter = PatternPainter(this)
    private val hits = mutableListOf<Int>()
    private var listener: OnPatternChangeListener? = null

    fun setOnPatternChangedListener(listener: OnPatternChangeListener?) {
        this.listener = listener
    }

    fun clearHitState() {
        hits.clear()
        invalidate()
        listener?.onClear(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hits.clear()
                listener?.onStart(this)
                hit(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> hit(event.x, event.y)
            // Here the hits stay after onComplete until clearHitState or the next touch, while
            // PatternLocker with auto clean on clears them itself after a short delay.
            MotionEvent.ACTION_UP -> listener?.onComplete(this, hits.toList())
        }
        invalidate()
        return true
    }

    private fun hit(x: Float, y: Float) {
        val index = (0 until 9).firstOrNull { hypot(x - painter.centerX(it), y - painter.centerY(it)) < painter.cell / 3 }
        if (index != null && index !in hits) {
            hits += index
            listener?.onChange(this, hits.toList())
        }
    }

    override fun onDraw(canvas: Canvas) = painter.draw(canvas, hits, false)
}

class PatternIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val painter = PatternPainter(this)
    private var hits: List<Int> = emptyList()
    private var isError = false

    fun updateState(hitIndexList: List<Int>?, isError: Boolean) {
        hits = hitIndexList.orEmpty()
        this.isError = isError
        invalidate()
    }

    override fun onDraw(canvas: Canvas) = painter.draw(canvas, hits, isError)
}
