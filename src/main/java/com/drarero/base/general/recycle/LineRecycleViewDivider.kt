package com.drarero.base.general.recycle

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表的横分割线：画在每一项下方（最后一项除外），左侧留 marginLeft 像素
 */
class LineRecycleViewDivider(
    private val lineHeight: Int,
    private val marginLeft: Float,
    color: Int
) : RecyclerView.ItemDecoration() {

    constructor(lineHeight: Int, marginLeft: Int, color: Int) : this(lineHeight, marginLeft.toFloat(), color)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position in 0 until last) lineHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + marginLeft
        val right = (parent.width - parent.paddingRight).toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left, top.toFloat(), right, (top + lineHeight).toFloat(), paint)
        }
    }
}
