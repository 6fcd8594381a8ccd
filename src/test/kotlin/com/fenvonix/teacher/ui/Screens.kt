package com.fenvonix.teacher.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.teacher.config.KVManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Opening the program's screens in tests: the seeded teacher's login as the login screen leaves it, and
 * waiting for the backend stand-in's replies (they arrive on the network's threads).
 */
object Screens {

    /** The settings the login screen stores for the seeded teacher 1. */
    fun logIn() {
        KVManager.put("userId", 1)
        KVManager.put("userSchoolId", 1)
        KVManager.put("digitalBookPlatformCommonId", 5001)
        KVManager.put("login_state", true)
    }

    /** Starts [screen] (with [extras]) through its Hilt base, created, started and resumed. */
    fun <T : Activity> open(screen: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).apply(extras)).setup().get()

    /** Idles the main looper until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no reply", done())
    }

    /** Waits until [list] shows [count] rows from the backend, and lays them out. */
    fun rows(list: RecyclerView, count: Int): RecyclerView {
        // a list adapter with an empty view counts that view as a row until its data comes
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: list.adapter?.itemCount ?: 0) >= count }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }
}
