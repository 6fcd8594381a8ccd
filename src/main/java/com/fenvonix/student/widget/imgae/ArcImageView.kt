/*
 * Clips its image to a shape with a curved bottom edge before the image draws. The sides run down
 * to a computed height, and a quadratic curve controlled at the bottom centre joins them, so the
 * middle dips lowest.
 */
package com.fenvonix.student.widget.imgae

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ArcImageView : AppCompatImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    override fun onDraw(canvas: Canvas) {

        //弧形底边到高度计算
        val height = Math.sqrt(Math.max(0, this.height * this.height - this.width / 2 * (this.width / 2)).toDouble())

        // With width 100 and height 100, the sides end at sqrt(10000 - 2500) ≈ 86.6; max(0, …)
        // keeps the root defined when half the width exceeds the height.
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height.toFloat())
        path.quadTo((width / 2).toFloat(), this.height.toFloat(), width.toFloat(), height.toFloat())
        path.lineTo(width.toFloat(), 0f)
        path.close()
        // The clip must be set before super.onDraw, or the image draws unclipped.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
