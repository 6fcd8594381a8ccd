/*
 * A ScrollView that passes each scroll position change through to one listener, after ScrollView
 * has handled it.
 */
package com.fenvonix.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 可监听滑动的ScrollView: hands every scroll change (new and old x, y) to its listener.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface OnObservableScrollViewListener {
        fun onObservableScrollViewListener(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops the reports.
     */
    private var listener: OnObservableScrollViewListener? = null

    fun setOnObservableScrollViewListener(listener: OnObservableScrollViewListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first so the view's own scroll handling is done before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onObservableScrollViewListener(l, t, oldl, oldt)
    }
}
