package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.activity.courser.AddCourseActivity
import com.fenvonix.student.activity.courser.ClassListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The course group's class list and add-course page, started with the program's component and filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCourserTest {

    @Test
    fun classListShowsTheClassesThatTakeTheCourse() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassListActivity::class.java)
            .putExtra(ClassListActivity.COURSE_TEACHER_ID, "1")
        val screen = Robolectric.buildActivity(ClassListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.class_recycler)
        val end = System.currentTimeMillis() + 10_000
        while (list.findViewById<TextView>(R.id.class_name) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val row = list.getChildAt(0)
        assertEquals("数学2301班", row.findViewById<TextView>(R.id.class_name).text.toString())
        assertEquals("数学与应用数学", row.findViewById<TextView>(R.id.major_name).text.toString())
        assertEquals("数学与统计学院", row.findViewById<TextView>(R.id.faculty_name).text.toString())
    }

    @Test
    fun addCourseShowsTheCurrentSemester() {
        val screen = Robolectric.buildActivity(AddCourseActivity::class.java).setup().get()
        val semester = screen.findViewById<TextView>(R.id.tvSemester)
        val end = System.currentTimeMillis() + 10_000
        while (semester.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("2024-2025学年第一学期", semester.text.toString())
    }
}
