/*
 * Spaces the items of a two-column grid. Layout positions 0 and 1 take a top gap of spaceTop1 dp
 * and later ones take spaceTop2 dp, using the system display metrics.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyronia.base.ext.dp4

/**
 * 两列
 */
class SpaceTwoColumnDecoration(private val context: Context, private val spaceTop1: Int, private val spaceTop2: Int) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.getChildLayoutPosition(view) == 0 || (parent.getChildLayoutPosition(view) == 1)) {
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

        // Even adapter positions form the left column, with dp4 on the right. Odd ones get dp4 on
        // the left, so two neighbours end up 2 × dp4 apart.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0
            outRect.right = dp4.toInt()
        } else {
            outRect.left = dp4.toInt()
            outRect.right = 0
        }
    }
}
