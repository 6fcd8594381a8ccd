package com.fenvonix.teacher.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 在线课程列表间距: 12dp between the columns of a grid (shared evenly, no outer margins) and below
 * every row; a plain list gets the row gap only.
 */
class OnlineCourseListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (12 * view.resources.displayMetrics.density).toInt()
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.set(column * space / spanCount, 0, space - (column + 1) * space / spanCount, space)
    }
}
