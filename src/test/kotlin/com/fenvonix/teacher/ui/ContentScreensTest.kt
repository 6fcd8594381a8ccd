package com.fenvonix.teacher.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.fenvonix.student.R
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.dynamic.TeacherDynamicMoreActivity
import com.fenvonix.teacher.ui.homepage.HomeSearchResultActivity
import com.fenvonix.teacher.ui.homepage.SearchAllResultFragment
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page's search, the teachers' videos, the live rooms and the in-app browser, with the program's component. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    @Before
    fun logIn() = Screens.logIn()

    private fun text(list: androidx.recyclerview.widget.RecyclerView, row: Int, id: Int) =
        list.getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun theHomeSearchShowsTheBooksThatMatchTheWord() {
        val screen = Screens.open(HomeSearchResultActivity::class.java) { putExtra("search", "高等数学") }
        val all = screen.supportFragmentManager.findFragmentByTag("searchAllResultFragment") as SearchAllResultFragment
        val list = Screens.rows(all.binding.bookRecycler, 1)
        assertTrue(text(list, 0, R.id.book_name).contains("高等数学"))
    }

    @Test
    fun theTeachersVideosAreListed() {
        val list = Screens.rows(Screens.open(TeacherDynamicMoreActivity::class.java).binding.rvDynamic, 2)
        assertEquals("林晓", text(list, 0, R.id.tvTeacherName))
    }

    @Test
    fun theLiveIndexListsTodaysLives() {
        val list = Screens.rows(Screens.open(LiveIndexActivity::class.java).binding.todayLiveRecycler, 2)
        assertEquals("高等数学混合式教学实践", text(list, 0, R.id.live_name))
    }

    @Test
    fun theBrowserOpensTheGivenPageUnderItsTitleForTheTeacher() {
        val url = AppSkipUrlUtil.getRankingUrl()
        val screen = Screens.open(WebPageActivity::class.java) {
            putExtra("keyOpenTitle", "教材排行")
            putExtra("keyOpenurl", url)
        }
        assertEquals("教材排行", screen.binding.topBar.title)
        val web = (screen.binding.container.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("$url?openInApp=1&"))
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("&user_id=1&role_type=1&school_id=1"))
    }
}
