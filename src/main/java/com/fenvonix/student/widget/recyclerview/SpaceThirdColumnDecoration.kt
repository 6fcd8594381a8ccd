/*
 * Offsets the cells of a three-column grid. The first three layout positions get a top gap of
 * spaceTop1 dp, and every later one gets spaceTop2 dp; each is converted to pixels with the screen
 * density and truncated. The horizontal insets depend on the column taken from the adapter
 * position.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceThirdColumnDecoration(
    private val context: Context,
    private val spaceTop1: Int,
    private val spaceTop2: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // outRect.top = 约束top之间的距离
        if (parent.getChildLayoutPosition(view) == 0 ||
            parent.getChildLayoutPosition(view) == 1 ||
            parent.getChildLayoutPosition(view) == 2
        ) {
            // Example: spaceTop1 = 12 at density 2.0 gives 24 px of top offset.
            outRect.top = (spaceTop1 * context.resources.displayMetrics.density).toInt()
        } else {
            outRect.top = (spaceTop2 * context.resources.displayMetrics.density).toInt()
        }
        // outRect.left = 约束left之间的距离；outRect.right = 约束right之间的距离
        when {
            // Each column gets 18 dp of left plus right, so every cell loses the same width.
            // Position 4 has remainder 1 and takes 9 dp on both sides. An adapter position of -1
            // gives remainder -1, so no branch runs and left and right stay as they were.
            parent.getChildAdapterPosition(view) % 3 == 0 -> {
                outRect.left = 0
                outRect.right = (18 * context.resources.displayMetrics.density).toInt()
            }
            parent.getChildAdapterPosition(view) % 3 == 1 -> {
                outRect.left = (9 * context.resources.displayMetrics.density).toInt()
                outRect.right = (9 * context.resources.displayMetrics.density).toInt()
            }
            parent.getChildAdapterPosition(view) % 3 == 2 -> {
                outRect.left = (18 * context.resources.displayMetrics.density).toInt()
                outRect.right = 0
            }
        }
    }
}
