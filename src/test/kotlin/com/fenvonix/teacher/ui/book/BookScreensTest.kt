package com.fenvonix.teacher.ui.book

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.R
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexActivity
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookLeftFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The textbook screens (paper, digital, style books, book selection) opened with the program's component and
 * filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookScreensTest {

    @Test
    fun paperBookIndexListsTheRecommendedBooks() {
        Screens.logIn()
        val screen = Screens.open(CxgBookIndexActivity::class.java)
        Screens.waitFor { items(screen.binding.bookRecycle).isNotEmpty() }
        val books = items(screen.binding.bookRecycle).map { (it as CxgBookIndexBookItemBean).bookName }
        assertTrue(books.toString(), "高等数学（上册）" in books)
    }

    @Test
    fun theTextbookIndexBrowseTaskFinishesWithItsPoints() {
        Screens.logIn()
        val screen = Screens.open(CxgBookIndexActivity::class.java)
        Screens.waitFor { screen.binding.clCountDownTask.visibility == View.VISIBLE }
        assertEquals("5", screen.binding.tvTaskPoints.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        Screens.waitFor { ShadowDialog.getLatestDialog() is CompleteTaskDialog }
        assertEquals("+5", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAddIntegralCount).text.toString())
    }

    @Test
    fun digitalBookIndexListsThePlatformsBooks() {
        Screens.logIn()
        val screen = Screens.open(DigitalBookIndexActivity::class.java)
        Screens.waitFor { items(screen.binding.rvDigitalBook).isNotEmpty() }
        assertEquals("3本数字教材", screen.binding.tvBookCount.text.toString())
    }

    @Test
    fun styleBookApplicationShowsTheBook() {
        Screens.logIn()
        val screen = Screens.open(ApplyStyleBookActivity::class.java) { putExtra("isbn", "9787000000001") }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        assertEquals("高等数学（上册）", screen.binding.tvBookName.text.toString())
    }

    @Test
    fun bookSelectionListsTheTeachersCourses() {
        Screens.logIn()
        KVManager.put("SGSType", 3)
        val screen = Screens.open(BookSelectIndexActivity::class.java)
        Screens.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<TeacherSelectBookLeftFragment>()
                .any { items(it.binding.rvCourseList).isNotEmpty() }
        }
    }

    /** The rows the screen's quick adapter holds (its header and empty view aside). */
    private fun items(list: RecyclerView): List<Any?> = (list.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
}
