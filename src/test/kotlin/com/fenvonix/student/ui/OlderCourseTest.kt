package com.fenvonix.student.ui

import com.fenvonix.student.R
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity
import com.fenvonix.student.ui.coursecenter.student.StudentCourseDetailsActivity
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource2Fragment
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The student course centre, hosted as a page of the program's main screen and filled from the backend stand-in:
 * the student's courses of the current batch, the membership card on sale and the featured course classes; a course
 * the student creates joins the list and opens its details.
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

    @Test
    fun aCreatedCourseJoinsTheListAndOpensItsDetails() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val main = Screens.open(MainV2Activity::class.java)
        val page = CourseCenterStudentIndexFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val courses = Screens.rows(page.requireView().findViewById(R.id.rvCourseList), 1)
        page.requireView().findViewById<View>(R.id.btnCreateCourse).performClick()
        val create = StartPath.next(CreateCourseActivity::class.java)
        // a course the student names, then submitted: the list gains it
        create.findViewById<EditText>(R.id.editTextText).apply { setText("线性代数") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        create.findViewById<View>(R.id.tvSubmit).performClick()
        Screens.waitFor { courses.adapter!!.itemCount == 2 }
        Screens.rows(courses, 2).getChildAt(1).performClick()
        val details = StartPath.next(StudentCourseDetailsActivity::class.java)
        details.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        StartPath.await { details.supportFragmentManager.fragments.any { it is StudentCourseResource2Fragment && it.view != null } }
        val recommended = details.supportFragmentManager.fragments.first { it is StudentCourseResource2Fragment }
        val rows = Screens.rows(recommended.requireView().findViewById(R.id.rvResourcesList), 1)
        assertEquals("线性代数核心考点", (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tvVideoName) }.first().text.toString())
    }

    @Test
    fun aBlankCourseNameAddsNoCourseAndANamedOneIsAddedOnce() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val create = Robolectric.buildActivity(CreateCourseActivity::class.java).setup().get()
        val name = create.findViewById<EditText>(R.id.editTextText)
        val list = create.findViewById<RecyclerView>(R.id.rvCourseList)
        name.setText("   ")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(0, list.adapter!!.itemCount)
        name.setText("线性代数")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(1, list.adapter!!.itemCount)
    }
}
