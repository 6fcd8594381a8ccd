/*
 * Robolectric tests that go from the launcher to the main screen through StartPath and check what
 * its tabs show from the backend's seeded data. A shared assertShows waits until a view's texts
 * contain every expected word, then asserts so a failure lists the texts found.
 */
package com.fenvonix.teacher.ui

import android.view.View
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.mine.SettingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchToMainTest {

    @Test
    fun theLauncherLeadsThroughTheWelcomeScreenToTheMainScreenFilledFromTheStandIn() {
        val main = StartPath.toMain()
        val home = StartPath.fragment<HomepageV2Fragment>(main).requireView()
        // the signed-in teacher's courses, the first one's books, and her book replies still to answer
        assertShows(home, "高等数学", "线性代数", "高等数学（上册）", "待处理1")

        // Each tab's fragment is found only after switching to that tab.
        StartPath.showTab(main, com.fenvonix.student.R.id.mine)
        val mine = StartPath.fragment<UserMineV2Fragment>(main).requireView()
        assertShows(mine, "林晓", "东湖师范学院")

        StartPath.showTab(main, com.fenvonix.student.R.id.digital_book)
        val digital = StartPath.fragment<DigitalBookV2Fragment>(main).requireView()
        // the current semester and her courses in it
        assertShows(digital, "2024-2025学年第一学期", "高等数学", "数学建模")
    }

    @Test
    fun theHomeTabKeepsTheTeachersCourseTabsAfterPersonalisingGoesOffAndOn() {
        val main = StartPath.toMain()
        val settings = Screens.open(SettingActivity::class.java)
        // The personalised-service row has to be shown before its switch is toggled.
        StartPath.await { settings.binding.clPersonalizedService.isShown }
        // off: every course's books come in; on again: her own courses
        settings.binding.switchOpenPersonalizedService.isChecked = false
        // Settling after each toggle lets its reload finish before the next one starts.
        StartPath.settle()
        settings.binding.switchOpenPersonalizedService.isChecked = true
        StartPath.settle()
        val tabs = StartPath.fragment<HomepageV2Fragment>(main).requireView().findViewById<View>(R.id.rvRecommendBookCourseName)
        assertShows(tabs, "高等数学", "线性代数")
    }

    private fun assertShows(view: View, vararg words: String) {
        // await's result records whether all the words showed up before it gave up waiting.
        val shown = StartPath.await { StartPath.texts(view).containsAll(words.toList()) }
        assertTrue("${words.toList()} in ${StartPath.texts(view)}", shown)
    }
}
