/*
 * Offsets the cells of a two-column grid. The first two layout positions get spaceTop1 dp above
 * them and later ones get spaceTop2 dp, each scaled by the display density and truncated to whole
 * pixels.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 两列布局(间隔等距离)
 */
class SpaceTwoColumnDecoration(
    private val context: Context,
    private val spaceTop1: Int,
    private val spaceTop2: Int,
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // outRect.top = 约束top之间的距离
        if (parent.getChildLayoutPosition(view) == 0 ||
            parent.getChildLayoutPosition(view) == 1
        ) {
            outRect.top = (spaceTop1 * context.resources.displayMetrics.density).toInt()
        } else {
            outRect.top = (spaceTop2 * context.resources.displayMetrics.density).toInt()
        }
        // outRect.left = 约束left之间的距离；outRect.right = 约束right之间的距离
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0
            outRect.right = (4 * context.resources.displayMetrics.density).toInt()
        } else {
            outRect.left = (4 * context.resources.displayMetrics.density).toInt()
            outRect.right = 0
        }
    }
}
