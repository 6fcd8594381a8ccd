package com.fenvonix.teacher.adapter.help

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线: a gap of [dividerHeight] pixels below every row of a vertical list, painted with
 * [divider] when one is given (the list's background shows through otherwise).
 */
class RecycleViewDivider(
    context: Context,
    private val divider: Drawable?,
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, dividerHeight: Int) : this(context, null, dividerHeight)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + dividerHeight)
            drawable.draw(c)
        }
    }
}
