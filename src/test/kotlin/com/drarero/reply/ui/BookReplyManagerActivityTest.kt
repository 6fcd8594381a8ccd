package com.drarero.reply.ui

import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.model.BookReplyListItemBean
import com.fenvonix.teacher.config.KVManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookReplyManagerActivityTest {

    @Test
    fun theManagerListsTheTeachersRepliesOfTheCurrentSemester() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(BookReplyManagerActivity::class.java).setup().get()
        val list = screen.binding.rvList

        val end = System.currentTimeMillis() + 10_000
        while (screen.binding.tvCurrentSemester.text.isEmpty() && System.currentTimeMillis() < end) {
            // the list loads when the refresh animation has run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("2024-2025学年第一学期", screen.binding.tvCurrentSemester.text.toString())
        assertEquals(listOf("R1", "R2"), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as BookReplyListItemBean).ids }.sorted())
    }
}
