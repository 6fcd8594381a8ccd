package com.fenvonix.teacher.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * 折叠栏滑动监听: reports how far the app bar has collapsed, from 0 (fully open) to 1 (fully
 * collapsed).
 */
abstract class AppBarSlidingDistanceListener : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        onStateChanged(appBarLayout, if (range == 0) 0f else abs(verticalOffset).toFloat() / range)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, slidingDistance: Float)
}
