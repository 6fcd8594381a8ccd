/*
 * Gives items in a four-column grid a top gap of spaceTop1 dp for the first four layout positions
 * and spaceTop2 dp for the rest, plus fixed horizontal insets chosen by column.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceFourColumnDecoration(private val context: Context, private val spaceTop1: Int, private val spaceTop2: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1 ||
            parent.getChildLayoutPosition(view) == 2 || parent.getChildLayoutPosition(view) == 3) {
            // dp is scaled by density, e.g. spaceTop1 = 12 at density 3 gives 36 px.
            outRect.top = (spaceTop1 * context.resources.displayMetrics.density).toInt()
        } else {
            outRect.top = (spaceTop2 * context.resources.displayMetrics.density).toInt()
        }
        // Column is the adapter position modulo 4, and these insets are raw pixels with no
        // scaling; a position of -1 matches no branch, so left and right stay unchanged.
        when (parent.getChildAdapterPosition(view) % 4) {
            0 -> {
                outRect.left = 0
                outRect.right = 32
            }
            1 -> {
                outRect.left = 10
                outRect.right = 32
            }
            2 -> {
                outRect.left = 10
                outRect.right = 32
            }
            3 -> {
                outRect.left = 10
                outRect.right = 0
            }
        }
    }

}
