package com.drarero.base.general.recycle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表的竖分割线：画在每一项右侧（最后一项除外），宽 lineWidth 像素
 */
class HorizontalDividerItemDecoration(
    private val lineWidth: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, if (position in 0 until last) lineWidth else 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.paddingTop.toFloat()
        val bottom = (parent.height - parent.paddingBottom).toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
            c.drawRect(left.toFloat(), top, (left + lineWidth).toFloat(), bottom, paint)
        }
    }
}
