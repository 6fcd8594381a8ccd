// Stand-in for KtKit's View.clickTrigger (com.hi.dhl.ktkit.ui): runs the block in the given scope on a click, dropping
// clicks that come within the interval of the last one.
package com.hi.dhl.ktkit.ui

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun View.clickTrigger(scope: CoroutineScope, intervalMillis: Long = 500, block: suspend () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMillis) {
            lastClick = now
            scope.launch { block() }
        }
    }
}
