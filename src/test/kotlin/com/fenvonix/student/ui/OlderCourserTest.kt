/*
 * Runs the older course screens. The class list and add-course screens are built directly. The add
 * flow goes through the time picker, the textbook picker and submit, then on to the details
 * screen. The recommended and chosen resource pages are hosted over the main screen and take the
 * course name from a sticky SendCourseNameData on the default EventBus. Several tests reset the
 * Retrofit singletons and reach the BackendServer's private fields to stop it, fill it or break
 * it.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.activity.courser.AddCourseActivity
import com.fenvonix.student.activity.courser.ClassListActivity
import com.fenvonix.student.activity.courser.CourseDetailsActivity
import com.fenvonix.student.activity.courser.CourseSelectTextbookV2Activity
import com.fenvonix.student.adapter.course.RecommendResAdapter
import com.fenvonix.student.bean.eventbus.SendCourseNameData
import com.fenvonix.student.fragment.course.RecommendResFragment
import com.fenvonix.student.fragment.course.SelectResFragment
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The course group's class list, add-course page (a course added with its time and textbook) and course details,
 * started with the program's component and filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderCourserTest {

    @Test
    fun classListShowsTheClassesThatTakeTheCourse() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ClassListActivity::class.java)
            .putExtra(ClassListActivity.COURSE_TEACHER_ID, "1")
        // setup drives the activity through create, start and resume, which starts its request.
        val screen = Robolectric.buildActivity(ClassListActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.class_recycler)
        // Polls for up to ten seconds: the main looper is run so posted replies are handled, and
        // the short sleep gives background request threads time to answer.
        val end = System.currentTimeMillis() + 10_000
        while (list.findViewById<TextView>(R.id.class_name) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the wait ran out, the first row is missing and the reads below fail.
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
        // The semester text starts empty and is set when its request answers; it is polled the
        // same way.
        while (semester.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("2024-2025学年第一学期", semester.text.toString())
    }

    /** The shown view under [root] whose text is [text]. */
    private fun shown(root: View, text: String): View? = when {
        // Walks the tree depth first and returns the first TextView with exactly this text that is
        // shown, meaning it and all its ancestors are visible and attached. Returns null when none
        // matches.
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shown(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aCourseIsAddedWithItsTimeAndTextbookAndItsDetailsOpen() {
        Screens.logIn()
        // The older clients are static singletons that keep the base URL of the stand-in they first met; each test's
        // application starts its own stand-in, so they are made anew for this one.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val screen = Robolectric.buildActivity(AddCourseActivity::class.java).setup().get()
        // The form is filled only after the semester has loaded.
        Screens.waitFor { screen.findViewById<TextView>(R.id.tvSemester).text.isNotEmpty() }
        screen.findViewById<EditText>(R.id.edCourseName).setText("复变函数")
        // the time of the first time frame, from its picker
        val frames = Screens.rows(screen.findViewById(R.id.timeFrameRecycler), 1)
        // Opens the time picker of the first time frame row.
        frames.getChildAt(0).findViewById<View>(R.id.tvAddCourseTime).performClick()
        // The picker's confirm button is found by its text in the dialog's decor view; the !!
        // fails the test if it is not shown.
        shown(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        // The row is read again after confirming, since the pick updates its time text.
        Screens.rows(frames, 1)
        assertTrue(frames.getChildAt(0).findViewById<TextView>(R.id.tvAddCourseTime).text.isNotEmpty())
        // a textbook from the picker
        screen.findViewById<View>(R.id.btnAddTextbook).performClick()
        // Takes the activity-for-result request the click made. Its intent, extras included,
        // builds the picker and later identifies the result.
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CourseSelectTextbookV2Activity::class.java, request.intent).setup().get()
        // Searches through the search key action, as a user's keyboard would.
        picker.findViewById<EditText>(R.id.edSearch).apply { setText("高等数学") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val books = picker.findViewById<RecyclerView>(R.id.textbookRecycle)
        // await's result is asserted, so a search that never fills the list fails here.
        assertTrue(StartPath.await { (books.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        Screens.rows(books, 1)
        // The first book's name is kept to find it later on the details screen.
        val book = books.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString()
        books.getChildAt(0).findViewById<View>(R.id.tvSelectTextbook).performClick()
        // The two activities were built separately, so the picker's result code and intent are
        // delivered to the adding screen by hand.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.selectedResRecycler).adapter!!.itemCount)

        screen.findViewById<View>(R.id.submitCourse).performClick()
        // The screen is expected to finish once the submit completes.
        assertTrue(StartPath.await { screen.isFinishing })
        // the course's details (its tabs and its chosen textbook)
        CourseDetailsActivity.start(screen, 3, "复变函数", "0", 3, "", "1")
        val details = StartPath.next(CourseDetailsActivity::class.java)
        // The chosen-resources list lives in a tab page, so it is awaited before use.
        assertTrue(StartPath.await { details.findViewById<RecyclerView>(R.id.selectResRecycler) != null })
        val chosen = Screens.rows(details.findViewById(R.id.selectResRecycler), 1)
        // The first chosen row's texts must include the picked book's name.
        assertTrue(StartPath.texts(chosen.getChildAt(0)).contains(book))
    }

    @Test
    fun theRecommendedResourcesPageTakesItsViewBackAfterAPagerDropsIt() {
        Screens.logIn()
        // Cleared before the page registers, so no course name left by an earlier test is waiting
        // for it.
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
        val main = Screens.open(MainV2Activity::class.java)
        val page = RecommendResFragment.newInstance("高等数学")
        // commitNow makes the page's view before the next transaction runs.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // a pager taking the page off and back: its view is made anew while the fragment stays
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        // Detach destroys the view but keeps the fragment, and attach builds a new view; after
        // that the page must still be registered.
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(page))
        // Removing the page ends its life, after which it must no longer be registered.
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(page))
    }

    @Test
    fun theTextbookTabDropsTheCoursewareHeader() {
        Screens.logIn()
        // Only RetrofitManager's cached instance is reset here, not RetrofitClient's.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
        val main = Screens.open(MainV2Activity::class.java)
        val page = RecommendResFragment.newInstance("高等数学")
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The adapter is cast to RecommendResAdapter to read its data and header count.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recommendResRecycler).adapter as RecommendResAdapter
        val layout = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Posting the sticky course name starts the page's first load.
        EventBus.getDefault().postSticky(SendCourseNameData("高等数学"))
        // Each wait also requires the refresh layout to be back at rest, so the next tab click
        // does not land during a refresh.
        assertTrue(StartPath.await { list.data.isNotEmpty() && layout.state == RefreshState.None })
        // The courseware tab shows the list with one header.
        page.requireView().findViewById<View>(R.id.itemTabCourseWare).performClick()
        assertTrue(StartPath.await { list.headerLayoutCount == 1 && layout.state == RefreshState.None })
        page.requireView().findViewById<View>(R.id.itemTabBook).performClick()
        // The textbook tab has loaded once its first item has book_type 1; the header is then
        // checked to be gone.
        assertTrue(StartPath.await { list.data.first().book_type == 1 && layout.state == RefreshState.None })
        assertEquals(0, list.headerLayoutCount)
        // Removing the page and the sticky event keeps them from reaching later tests in the same
        // process.
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
    }

    @Test
    fun aTextbookRefreshThatCannotReachTheServerEnds() {
        Screens.logIn()
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
        val main = Screens.open(MainV2Activity::class.java)
        val page = RecommendResFragment.newInstance("高等数学")
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val layout = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        (RuntimeEnvironment.getApplication() as TestTeacherApplication).server.stop()
        // With the server stopped, the load this post starts cannot connect. The wait allows up to
        // 5 seconds for a log line under the page's tag and for the layout to come to rest.
        EventBus.getDefault().postSticky(SendCourseNameData("高等数学"))
        // the failed request is logged; the refresh then ends
        assertTrue(StartPath.await(5_000) { ShadowLog.getLogsForTag("RecommendResFragment").isNotEmpty() && layout.state == RefreshState.None })
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
    }

    @Test
    fun aTextbookLoadMoreAnsweredWithAnErrorAsksForTheSamePageAgain() {
        Screens.logIn()
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
        // 5 more books make 13: pages of 10 and 3
        val server = (RuntimeEnvironment.getApplication() as TestTeacherApplication).server
        // The private store and its private insert method add rows straight into the server's
        // books table.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        // The inserted ISBNs end in 0 to 4, the names are numbered 1 to 5, and each row points at
        // press 1.
        repeat(5) { n -> insert.invoke(store, "books", JsonObject().apply { addProperty("ISBN", "978700000010$n"); addProperty("book_name", "高等数学习题 第${n + 1}册"); addProperty("press_id", 1) }) }
        val main = Screens.open(MainV2Activity::class.java)
        val page = RecommendResFragment.newInstance("高等数学")
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recommendResRecycler).adapter as RecommendResAdapter
        val layout = page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        EventBus.getDefault().postSticky(SendCourseNameData("高等数学"))
        // The first page brings 10 of the 13 books.
        assertTrue(StartPath.await { list.data.size == 10 && layout.state == RefreshState.None })
        // the stand-in answers the second page with an error code
        @Suppress("UNCHECKED_CAST")
        val routes = BackendServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as MutableMap<String, Any>
        // routes is the server's private route table, keyed by request path without a leading
        // slash. The removed route is kept to put back later, and the !! fails the test if the key
        // is absent.
        val route = routes.remove("app/coursespace/getcoursedetailsrecommendres1")!!
        // the pull starts at once and the layout is back at rest only when the reply has closed the footer
        assertTrue(StartPath.await { layout.autoLoadMore() })
        // The result of autoLoadMore is retried until it reports a started load. The layout then
        // rests only after the error reply has closed the footer.
        assertTrue(StartPath.await { layout.state == RefreshState.None })
        // then answers again: the next load-more brings the second page's 3 books
        routes["app/coursespace/getcoursedetailsrecommendres1"] = route
        // With the route restored, the next load-more goes to the server again.
        assertTrue(StartPath.await { layout.autoLoadMore() })
        // The wait's own result is ignored so that the assert below reports the actual size. The
        // total is 13 = 10 + 3 only if the failed page 2 is requested again rather than skipped.
        StartPath.await(5_000) { list.data.size == 13 }
        assertEquals(13, list.data.size)
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
    }

    @Test
    fun theChosenResourcesPageTakesItsViewBackAfterAPagerDropsIt() {
        Screens.logIn()
        EventBus.getDefault().removeStickyEvent(SendCourseNameData::class.java)
        val main = Screens.open(MainV2Activity::class.java)
        val page = SelectResFragment.newInstance("高等数学", "0")
        // The chosen-resources page is checked the same way as the recommended one.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // a pager taking the page off and back: its view is made anew while the fragment stays
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        // After detach and attach rebuild its view, the page must be registered again.
        main.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(EventBus.getDefault().isRegistered(page))
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(EventBus.getDefault().isRegistered(page))
    }
}
