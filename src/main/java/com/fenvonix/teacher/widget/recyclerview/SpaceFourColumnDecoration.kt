/*
 * Spaces the items of a four-column grid. The first four layout positions get a top gap of
 * spaceTop1 dp and later ones get spaceTop2 dp. Both are turned into pixels with the system
 * display metrics. The left and right gaps follow the adapter position modulo 4.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 四列
 */
class SpaceFourColumnDecoration(private val context: Context, private val spaceTop1: Int, private val spaceTop2: Int) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // 第一行（前四个）使用 spaceTop1，其余使用 spaceTop2
        if ((parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1 || parent.getChildLayoutPosition(
                view
            ) == 2) or (parent.getChildLayoutPosition(view) == 3)) {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spaceTop1.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                spaceTop2.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        when {
            // These side values are raw pixels, not dp. Column 0 gets 0 left and 32 right, columns
            // 1 and 2 get 10 and 32, and column 3 gets 10 and 0. For example, the item at adapter
            // position 6 falls in column 2.
            parent.getChildAdapterPosition(view) % 4 == 0 -> {
                outRect.left = 0
                outRect.right = 32
            }
            parent.getChildAdapterPosition(view) % 4 == 1 -> {
                outRect.left = 10
                outRect.right = 32
            }
            parent.getChildAdapterPosition(view) % 4 == 2 -> {
                outRect.left = 10
                outRect.right = 32
            }
            parent.getChildAdapterPosition(view) % 4 == 3 -> {
                outRect.left = 10
                outRect.right = 0
            }
        }

    }
}
