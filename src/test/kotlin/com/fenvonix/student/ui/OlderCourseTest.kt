/*
 * Runs the student course centre, course creation and the course-details resource tabs against the
 * test application's BackendServer. Login is simulated by writing the login flag and user id 1 to
 * KVManager, and the centre page is added over the main screen's content. The last two tests check
 * that a reply for a tab the user has left does not overwrite the list of the tab now shown. In
 * them, hold delays one tab's request at the server, settle waits out the view model's coroutines,
 * and vm and titles read the page's model and list.
 */
package com.fenvonix.student.ui

import com.fenvonix.student.R
import com.fenvonix.student.ui.coursecenter.student.CourseCenterStudentIndexFragment
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel
import com.fenvonix.student.ui.coursecenter.student.StudentCourseDetailsActivity
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource1Fragment
import com.fenvonix.student.ui.coursecenter.student.StudentCourseResource2Fragment
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Job
import java.io.ByteArrayInputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        // commitNow runs the transaction synchronously, so the page's view exists on the next
        // line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()
        val batch = view.findViewById<TextView>(R.id.tvBatchName)
        // The batch title is set once its request answers, so it is polled for its prefix before
        // the full text is checked.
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
        // The list polled is the one on the centre page, not on the create screen, until it holds
        // the original course and the new one.
        Screens.waitFor { courses.adapter!!.itemCount == 2 }
        // Clicking the second row opens the details of the course just created.
        Screens.rows(courses, 2).getChildAt(1).performClick()
        val details = StartPath.next(StudentCourseDetailsActivity::class.java)
        // Page 1 of the details pager holds the recommended resources fragment, which gets a view
        // only once that page is selected.
        details.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        StartPath.await { details.supportFragmentManager.fragments.any { it is StudentCourseResource2Fragment && it.view != null } }
        val recommended = details.supportFragmentManager.fragments.first { it is StudentCourseResource2Fragment }
        val rows = Screens.rows(recommended.requireView().findViewById(R.id.rvResourcesList), 1)
        // Rows without a tvVideoName view are skipped, so the first video title is the one
        // compared.
        assertEquals("线性代数核心考点", (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tvVideoName) }.first().text.toString())
    }

    @Test
    fun aBlankCourseNameAddsNoCourseAndANamedOneIsAddedOnce() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // Built directly rather than from the centre, so the list checked is the create screen's
        // own.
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

    @Test
    fun aLateVideoReplyStaysOutOfTheJoinedDocumentsTab() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // course 1 holds one joined video and no document
        val joined = resources(0, StudentCourseResource1Fragment::class.java)
        val list = joined.requireView().findViewById<RecyclerView>(R.id.rvResourcesList)
        assertEquals(listOf("高等数学强化精讲"), titles(list))
        // After the document request settles, the list is empty.
        joined.requireView().findViewById<View>(R.id.tvDocResourcesType).performClick()
        settle(joined)
        assertEquals(emptyList<String>(), titles(list))
        // to the videos and straight back: the videos come only after the documents are shown again
        val videos = hold(1)
        // The video request (tab 1) is now held at the server. The model's current value is kept
        // so the wait below can tell when a new reply has been posted.
        val before = vm(joined).courseDetailsData.value
        joined.requireView().findViewById<View>(R.id.tvVideoResourcesType).performClick()
        joined.requireView().findViewById<View>(R.id.tvDocResourcesType).performClick()
        // A new value means the document reply arrived while the video reply is still held.
        Screens.waitFor { vm(joined).courseDetailsData.value !== before }
        // Releases the video reply only now, so it lands after the document reply.
        videos.countDown()
        settle(joined)
        // The late video reply must not replace the empty document list.
        assertEquals(emptyList<String>(), titles(list))
    }

    @Test
    fun aLateDocumentReplyStaysOutOfTheRecommendedVideosTab() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // recommended for course 1 and not in it: one video and two documents
        val recommended = resources(1, StudentCourseResource2Fragment::class.java)
        val list = recommended.requireView().findViewById<RecyclerView>(R.id.rvResourcesList)
        assertEquals(listOf("微分中值定理专题"), titles(list))
        // to the documents and straight back: the documents come only after the videos are shown again
        val documents = hold(2)
        // Here the document request (tab 2) is the one held, and the current value is kept for the
        // same wait.
        val before = vm(recommended).courseDetailsData.value
        recommended.requireView().findViewById<View>(R.id.tvDocResourcesType).performClick()
        recommended.requireView().findViewById<View>(R.id.tvVideoResourcesType).performClick()
        Screens.waitFor { vm(recommended).courseDetailsData.value !== before }
        documents.countDown()
        settle(recommended)
        // The video title stays after the held document reply lands.
        assertEquals(listOf("微分中值定理专题"), titles(list))
    }

    /** Opens course 1's details on [page] and waits for that page's first list. */
    private fun <T : Fragment> resources(page: Int, type: Class<T>): T {
        val details = Screens.open(StudentCourseDetailsActivity::class.java) {
            putExtra("keyCourseId", 1)
            putExtra("keyCourseName", "高等数学")
        }
        // Selecting the page makes the pager create its fragment; until then the fragment manager
        // does not hold it.
        details.findViewById<ViewPager2>(R.id.viewPager).currentItem = page
        StartPath.await { details.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        // The first fragment of the type is taken; the await above has made sure one with a view
        // exists.
        val fragment = type.cast(details.supportFragmentManager.fragments.first { type.isInstance(it) })!!
        Screens.rows(fragment.requireView().findViewById(R.id.rvResourcesList), 1)
        return fragment
    }

    /**
     * Returns the view model stored with the fragment itself as owner. The later checks read the
     * page's state only if the page keeps its model there.
     */
    private fun vm(page: Fragment) = ViewModelProvider(page)[StudentCourseCenterHelperViewModel::class.java]

    /** Waits until every list request of [page] is answered and its reply handled. */
    private fun settle(page: Fragment) {
        // The viewModelScope job is the parent of each coroutine the model launches in that scope;
        // the wait ends when none of its children is still active.
        val requests = vm(page).viewModelScope.coroutineContext[Job]!!
        Screens.waitFor { requests.children.none { it.isActive } }
    }

    /** Keeps the stand-in from answering a course's resources of [tab] until the returned latch is counted down. */
    private fun hold(tab: Int): CountDownLatch {
        val server = (RuntimeEnvironment.getApplication() as TestTeacherApplication).server
        // Reaches the private HttpServer and the private serve method of the test application's
        // BackendServer.
        val http = BackendServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
        val serve = BackendServer::class.java.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
        val release = CountDownLatch(1)
        // Registers a handler for the course-details path. HttpServer sends each request to the
        // context with the longest matching path prefix, so this handler takes these requests
        // ahead of any broader context.
        http.createContext("/app/v5.StudentCourse/courseDetails") { exchange ->
            val body = exchange.requestBody.readBytes()
            // Matches the exact form field tab=N among the &-separated pairs. A held request waits
            // at most 10 seconds, then is served even without a release.
            if ("tab=$tab" in String(body).split('&')) release.await(10, TimeUnit.SECONDS)
            // The body was read fully to find the tab, so it is handed back as a fresh stream
            // before serve reads it; a null output keeps the exchange's own response stream.
            exchange.setStreams(ByteArrayInputStream(body), null)
            serve.invoke(server, exchange)
        }
        return release
    }

    /**
     * The cast is unchecked: the list's adapter is taken to hold RecommendResItemBean items, and
     * their titles are read in order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun titles(list: RecyclerView) = (list.adapter as BaseQuickAdapter<RecommendResItemBean, *>).data.map { it.title }
}
