package com.fenvonix.student.ui

import com.fenvonix.student.R
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The student course centre, hosted as a page of the program's main screen and filled from the backend stand-in:
 * the student's courses of the current batch, the membership card on sale and the featured course classes.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCourseTest {

    @Test
    fun courseCentreShowsTheStudentsCoursesOfTheBatchAndTheCardOnSale() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val main = Screens.open(MainV2Activity::class.java)
        val page = CourseCenterStudentIndexFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val batch = view.findViewById<TextView>(R.id.tvBatchName)
        Screens.waitFor { batch.text.startsWith("我的课程 (") }
        assertEquals("我的课程 (2024-2025学年第一学期)", batch.text.toString())
        val courses = Screens.rows(view.findViewById<RecyclerView>(R.id.rvCourseList), 1)
        assertEquals(1, courses.adapter!!.itemCount)
        assertEquals("高等数学 (MATH101)", courses.getChildAt(0).findViewById<TextView>(R.id.tvCourseName).text.toString())
        // no membership: the card on sale, and the button buys one
        assertEquals("立即购买", view.findViewById<TextView>(R.id.tvOperation).text.toString())
        assertEquals("限时特卖298元", view.findViewById<TextView>(R.id.tvVipInfo).text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvFeaturedCourse).adapter!!.itemCount)
    }
}
