/*
 * Spaces the items of a three-column grid. Layout positions 0 to 2 get a top gap of spaceTop1 dp
 * and the rest get spaceTop2 dp. These are converted with the system display metrics rather than
 * the passed context. The side gaps follow the adapter position modulo 3 and are fixed in dp.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 三列
 */
class SpaceThirdColumnDecoration(private val context: Context, private val spaceTop1: Int, private val spaceTop2: Int) :
    RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.getChildLayoutPosition(view) == 0 || (parent.getChildLayoutPosition(view) == 1) || parent.getChildLayoutPosition(
                view
            ) == 2) {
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
            // Column 0 gets 0 left and 18 dp right, column 1 gets 9 dp on each side, and column 2
            // gets 18 dp left and 0 right, so each column keeps 18 dp in total. For example,
            // adapter position 4 is column 1. A position of -1 gives a remainder of -1, matches no
            // branch, and leaves left and right untouched.
            parent.getChildAdapterPosition(view) % 3 == 0 -> {
                outRect.left = 0
                outRect.right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
            parent.getChildAdapterPosition(view) % 3 == 1 -> {
                outRect.left = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    9f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                outRect.right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    9f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
            parent.getChildAdapterPosition(view) % 3 == 2 -> {
                outRect.left = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                outRect.right = 0
            }
        }

    }
}
