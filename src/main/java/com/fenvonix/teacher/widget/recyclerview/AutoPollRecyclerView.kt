/*
 * Scrolls the list sideways on its own every 4000 ms until it is touched. start() sets both flags
 * and posts AutoPollTask. Each run reads the view through a weak reference, checks the flags,
 * scrolls, and posts itself again, so the chain goes on only while running and canRun are true.
 * stop() clears running and removes any pending post. Touch-down stops polling, and release,
 * cancel or outside resumes it.
 */
package com.fenvonix.teacher.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.cyronia.base.ext.dp32
import com.cyronia.base.ext.screenWidth

import java.lang.ref.WeakReference

/**
 * 设置定时任务
 * 好的做法是用弱引用持有一个Runnable，这样Runnable里持有的Activity会及时的释放。
 */
open class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var autoPollTask: AutoPollTask
    private var running = false //标示是否正在自动轮询
    private var canRun = false //标示是否可以自动轮询

    init {
        autoPollTask = AutoPollTask(this)
    }

    /**
     * Stopping first removes a pending post, so calling start twice still leaves only one task
     * queued.
     */
    fun start() {
        if (running) {
            stop()
        }
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    /**
     * canRun is left as it is, so a later ACTION_UP can restart polling.
     */
    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    /**
     * 按下点击的时候需要正在做的自动轮询停止
     */
    override fun performClick(): Boolean {
        if (running) {
            stop()
        }
        return super.performClick()
    }

    /**
     * 按下时停止轮询，抬起、取消或移出时恢复轮询
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (canRun) {
                    start()
                }
            }
        }
        return super.onTouchEvent(e)
    }

    companion object {
        private const val TIME_AUTO_POLL = 4000L
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        private val mReference = WeakReference<AutoPollRecyclerView>(reference)
        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // The offset is half of screenWidth() minus dp32, cast to Int, and the scroll
                // moves only along x.
                val offSet: Int = (recyclerView.context!!.run { screenWidth() - dp32 } / 2).toInt()
                recyclerView.smoothScrollBy(offSet, 0, LinearInterpolator())
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
            }
        }
    }
}
