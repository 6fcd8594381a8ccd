/*
 * Drives three paper-textbook screens under Robolectric and checks what each shows once the
 * backend has replied. Each test builds or opens an activity, waits for the asynchronous data to
 * reach its views, and then asserts on them. The last test also posts an EventBus event and checks
 * how the screen reacts.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.bean.eventbus.CommitSuccessData
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity
import com.fenvonix.student.ui.book.paper.RecommendTextbookActivity
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older paper-textbook screens, started with the program's component and filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPaperTest {

    /**
     * Checks done, idles the main looper and sleeps 10 ms, repeating for at most 10 seconds. On a
     * timeout it returns without failing, so the assertions that follow are what report a screen
     * that never filled. The final idle runs any work posted by the last callback.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bookDetailsShowTheBookOfTheGivenIsbn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnlyShowBookDetailActivity::class.java)
            .putExtra(OnlyShowBookDetailActivity.KEY_ISBN, "9787000000001")
        val screen = Robolectric.buildActivity(OnlyShowBookDetailActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.tvBookName)
        val brief = screen.findViewById<TextView>(R.id.tvBookBriefIntroduction)
        // Both views start empty and are set by the ISBN lookup's callback, so waiting on both
        // avoids asserting on a half-filled screen.
        idleUntil { name.text.isNotEmpty() && brief.text.isNotEmpty() }
        assertEquals("高等数学（上册）", name.text.toString())
        assertEquals("本书按教学大纲编写，配有习题与课件。", brief.text.toString())
        assertEquals("出版社：青禾教育出版社", screen.findViewById<TextView>(R.id.tvBookPress).text.toString())
    }

    @Test
    fun recommendedTextbooksListTheBooks() {
        val screen = Robolectric.buildActivity(RecommendTextbookActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.bookRecycle)
        // The adapter's data starts empty, so a non-empty list means the recommended books have
        // arrived; a false result from await fails with "no books".
        assertTrue("no books", StartPath.await { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
    }

    @Test
    fun aCommittedFormReloadsTheTopSixBooksWithoutRepeatingThem() {
        Screens.logIn()
        val screen = Screens.open(SearchTextbookV2Activity::class.java)
        val books = screen.findViewById<RecyclerView>(R.id.bookRecycle).adapter as BaseQuickAdapter<*, *>
        // The top-six list sits in the header layout of the book list's adapter, not in the
        // activity's own view tree, so it is reached through headerLayout.
        val topSix = books.headerLayout!!.findViewById<RecyclerView>(R.id.topSixRecycler).adapter as BaseQuickAdapter<*, *>
        Screens.waitFor { topSix.data.isNotEmpty() }
        // Keeps the list object itself; the wait below checks for a new object by reference (!==),
        // because the reload is expected to install a fresh list.
        val shown = topSix.data
        EventBus.getDefault().post(CommitSuccessData(true))
        Screens.waitFor { topSix.data !== shown }
        // An equal size after the reload shows the new top six replaced the old ones rather than
        // being appended to them.
        assertEquals(shown.size, topSix.data.size)
    }
}
