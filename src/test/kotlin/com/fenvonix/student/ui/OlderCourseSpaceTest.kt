package com.fenvonix.student.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.ui.bookselect.teacher.CourseDetailsActivity
import com.fenvonix.teacher.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older course-details page of book selection: a claimed course opened from the course list shows its
 * header and the textbooks chosen for it, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCourseSpaceTest {

    @Test
    fun claimedCourseShowsItsChosenTextbooks() {
        Screens.logIn()
        val screen = Screens.open(CourseDetailsActivity::class.java) { putExtra("course_teacher_id", "1") }
        val name = screen.findViewById<TextView>(R.id.tvCourseName)
        Screens.waitFor { name.text.toString() == "高等数学" }
        assertEquals("数学与统计学院", screen.findViewById<TextView>(R.id.tvBeginCollege).text.toString())
        val books = Screens.rows(screen.findViewById<RecyclerView>(R.id.resRecycle), 1)
        assertEquals(1, books.adapter!!.itemCount)
        assertEquals("高等数学（上册）", books.getChildAt(0).findViewById<TextView>(R.id.tvResName).text.toString())
    }
}
