/*
 * Keeps a RecyclerView scrolling by itself. start() queues AutoPollTask after four seconds, and
 * each run scrolls about half a screen width and queues itself again. canRun is set by start() and
 * is never cleared, while running is cleared by stop(). A touch down stops polling through
 * performClick, and lifting or cancelling the touch calls start() again once canRun is set.
 */
package com.fenvonix.student.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    companion object {

        /**
         * Delay in milliseconds before the first scroll and between scrolls.
         */
        private const val TIME_AUTO_POLL = 4000L
    }

    /**
     * 外部控制状态
     */
    private var canRun: Boolean = false

    /**
     * 内部滚动状态
     */
    private var running: Boolean = false

    /**
     * 轮询的任务
     */
    var autoPollTask = AutoPollTask(this)

    fun start() {
        // Removes any pending task first so that at most one callback stays queued.
        if (running) {
            stop()
        }
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)

    }

    override fun performClick(): Boolean {
        if (running) {
            stop()
        }
        return super.performClick()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                if (canRun) {
                    start()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                performClick()
            }
        }
        return super.onTouchEvent(e)
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {

        /**
         * Held weakly so a queued task does not keep the view alive; once the view is gone, run()
         * does nothing and the loop ends.
         */
        private val mReference: WeakReference<AutoPollRecyclerView> = WeakReference(reference)

        override fun run() {
            val recyclerView: AutoPollRecyclerView? = mReference.get()
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                val context = recyclerView.context!!
                // Step is (screen width minus 32 dp) / 2, e.g. 1080 px wide at density 3 gives
                // (1080 - 96) / 2 = 492 px.
                recyclerView.smoothScrollBy((context.resources.displayMetrics.widthPixels - (32 * context.resources.displayMetrics.density).toInt()) / 2, 0, LinearInterpolator())
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
            }
        }
    }
}
