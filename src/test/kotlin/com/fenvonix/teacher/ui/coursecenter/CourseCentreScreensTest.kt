package com.fenvonix.teacher.ui.coursecenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.data.bean.CourseItemBean
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterClassDetailActivity
import com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailActivity
import com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.CourseSignInDetailActivity
import com.fenvonix.teacher.ui.coursecenter.task.TeacherTaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The course-centre screens opened through the program's component, signed in as the backend stand-in's first
 * teacher, each filled from the stand-in's seed.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCentreScreensTest {

    @Before
    fun signIn() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        KVManager.put("userSchoolId", 1)
    }

    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Int>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (the screen's first requests have been answered). */
    private fun <A : Activity> A.once(done: A.() -> Boolean): A {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, done())
        return this
    }

    private fun RecyclerView.rows(): List<Any?> = (adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun courseDetailsShowTheCourseItsClassesAndTheirStudents() {
        val screen = open<CourseCenterCourseDetailActivity>("keyId" to 1).once { binding.tvCourseName.text == "高等数学" }
        assertEquals("课程代码：MATH101", screen.binding.tvCoursesCode.text.toString())
        assertEquals("上课班级:数学2301班,数学2302班", screen.binding.tvCoursesClass.text.toString())
        assertEquals("上课人数：5", screen.binding.tvCourseStudentCount.text.toString())
    }

    @Test
    fun classDetailsListTheClassesStudents() {
        val screen = open<CourseCenterClassDetailActivity>("keyClassId" to 1).once { binding.rvStudentList.rows().isNotEmpty() }
        assertEquals("数学2301班", screen.binding.tvClassName.text.toString())
        assertEquals(3, screen.binding.rvStudentList.rows().size)
        assertEquals("全部学生 (3)", screen.binding.tvStudentCount.text.toString())
    }

    @Test
    fun taskListHoldsTheTeachersTasks() {
        val screen = open<TeacherTaskListActivity>().once { binding.rvList.rows().isNotEmpty() }
        assertEquals(2, screen.binding.rvList.rows().size)
    }

    @Test
    fun signInDetailsSplitTheClassesStudentsBySignedAndNot() {
        val screen = open<CourseSignInDetailActivity>("keyOpenInteractionId" to 1).once { binding.tvSignTitle.text == "第一次课签到" }
        // classes 1 and 2 hold five students: 1, 2 and 4 have a sign-in state, 3 and 5 none
        assertEquals("3人", screen.binding.tvSignedInCount.text.toString())
        assertEquals("2人", screen.binding.tvUnSignCount.text.toString())
    }

    @Test
    fun linkingAResourceOffersTheTeachersCoursesOfTheSemester() {
        val screen = open<AddLinkRes2CourseActivity>().once { binding.rvCourseList.rows().isNotEmpty() }
        assertEquals("2024-2025学年第一学期", screen.binding.tvSemester.text.toString())
        assertEquals(
            setOf("高等数学", "数学建模", "大学语文"),
            screen.binding.rvCourseList.rows().map { (it as CourseItemBean).courseName }.toSet()
        )
    }
}
