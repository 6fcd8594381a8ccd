/*
 * Both tests log in through Screens and open CourseDetailsActivity with course teacher id 1. The
 * second test edits the running BackendServer's in-memory rows by reflection before opening the
 * screen, and reads them again after submitting, so those rows serve as both setup and result.
 */
package com.fenvonix.student.ui

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.backend.BackendServer
import com.fenvonix.student.R
import com.fenvonix.student.ui.bookselect.teacher.CourseDetailsActivity
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.ui.Screens
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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
        // The details load asynchronously, so the course name is polled before anything else is
        // read.
        Screens.waitFor { name.text.toString() == "高等数学" }
        assertEquals("数学与统计学院", screen.findViewById<TextView>(R.id.tvBeginCollege).text.toString())
        val books = Screens.rows(screen.findViewById<RecyclerView>(R.id.resRecycle), 1)
        assertEquals(1, books.adapter!!.itemCount)
        assertEquals("高等数学（上册）", books.getChildAt(0).findViewById<TextView>(R.id.tvResName).text.toString())
    }

    @Test
    fun aCampusChosenForATeacherBookWithoutOneLetsTheCourseBeSubmitted() {
        Screens.logIn()
        // 高等数学（上册）, with two teacher copies, has no mailing campus yet; the school requires one
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // Reaches the private store of the test application's BackendServer and its private all
        // method, which returns a table's rows as JSON objects; the first course book row is
        // edited in place.
        val all = store.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }
        ((all.invoke(store, "course_books") as List<*>)[0] as JsonObject).addProperty("campus_id", 0)
        val screen = Screens.open(CourseDetailsActivity::class.java) { putExtra("course_teacher_id", "1") }
        // Opens the campus chooser of the only book row.
        Screens.rows(screen.findViewById<RecyclerView>(R.id.resRecycle), 1).getChildAt(0).findViewById<View>(R.id.tvSelectSchoolCampus).performClick()
        // Picks the list item at position 1 of the dialog that chooser showed.
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listview).performItemClick(null, 1, 1L) // 湖滨校区
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // Submits only after its toast has acknowledged the campus change.
        screen.findViewById<View>(R.id.submitBookBtn).performClick()
        // the stand-in marks the course submitted
        val course = (all.invoke(store, "course_teachers") as List<*>)[0] as JsonObject
        // The row is read once, so the wait relies on the server updating this same object's
        // status rather than replacing it.
        Screens.waitFor { course["status"].asInt == 3 }
    }
}
