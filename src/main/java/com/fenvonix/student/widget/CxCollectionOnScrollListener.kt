package com.fenvonix.student.widget

import androidx.recyclerview.widget.RecyclerView

class CxCollectionOnScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Starts with 0 as the resting position. One entry is appended each time scrolling goes idle,
     * so the list grows for the listener's lifetime.
     */
    var scrollYArray = mutableListOf<Int>().also {
        it.add(0)
    }

    private var currentScrollYArray = mutableListOf<Int>()

    private var allScrollY = 0

    private var dyDirection = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (dyDirection == -1) {
                // A downward gesture (positive dy) records the furthest offset reached, and an
                // upward one the nearest. If no dy arrived since the last idle, allScrollY is
                // appended.
                scrollYArray.add(currentScrollYArray.maxOrNull() ?: allScrollY)
            } else {
                scrollYArray.add(currentScrollYArray.minOrNull() ?: allScrollY)
            }
            currentScrollYArray.clear()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) {
            if (dy > 0) {
                // Positive dy maps to -1 and negative dy to 1; zero dy leaves the previous
                // direction.
                dyDirection = -1
            } else {
                dyDirection = 1
            }
            // Running sum of every dy, e.g. 120 then -40 gives 80.
            allScrollY += dy
            currentScrollYArray.add(allScrollY)
        }
    }
}
