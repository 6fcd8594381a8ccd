package com.fenvonix.teacher.widget.imgae

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ArcImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // Side edges end at sqrt(h² − (w/2)²) in px; width 120, height 100 gives 80. If height is
        // under width/2 the root is taken of 0.
        val sqrt =
                Math.sqrt(Math.max(0, height * height - width / 2 * (width / 2)).toDouble())
        path.moveTo(0f, 0f)
        path.lineTo(0f, sqrt.toFloat())
        // Control point at bottom centre; with the numbers above the curve bottoms out at y =
        // 0.25·80 + 0.5·100 + 0.25·80 = 90.
        path.quadTo(
                (width / 2).toFloat(),
                height.toFloat(),
                width.toFloat(),
                sqrt.toFloat()
        )
        path.lineTo(width.toFloat(), 0f)
        path.close()
        // Clip before super.onDraw so the image is only drawn inside the arc-bottomed shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
