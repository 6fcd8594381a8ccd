/*
 * Opens the resource-recommendation screen as a signed-in user and waits for its first tab to list
 * one press with its two books.
 */
package com.fenvonix.teacher.ui.resource

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.model.ResourceRecommendParentItemBean
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourceRecommendIndexActivityTest {

    @Test
    fun theFirstTabListsThePressesBookComparisons() {
        // The login state and user id are written before the activity is built, so it starts as
        // signed-in user 1.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(ResourceRecommendIndexActivity::class.java).setup().get()

        // For up to ten seconds the loop runs pending main-looper work, reads the list's adapter
        // data, and sleeps 10 ms so that work off the main thread can go on. A list not yet found
        // reads as empty and keeps the loop going.
        val end = System.currentTimeMillis() + 10_000
        var rows: List<*> = emptyList<Any>()
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = screen.findViewById<RecyclerView>(R.id.rvList)?.let { (it.adapter as BaseQuickAdapter<*, *>).data }.orEmpty()
            Thread.sleep(10)
        }
        // single() fails unless exactly one comparison is listed.
        val comparison = rows.single() as ResourceRecommendParentItemBean
        assertEquals("青禾教育出版社", comparison.pressName)
        assertEquals(listOf("高等数学（上册）", "高等数学（下册）"), comparison.bookList.map { it.bookName })
    }
}
