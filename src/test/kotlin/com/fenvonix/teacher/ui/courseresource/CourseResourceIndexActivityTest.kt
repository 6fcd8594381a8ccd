/*
 * Drives the course-resource screens through the test application and its server. It covers the
 * index list, filtering by the teacher's courses, applying for a resource and reading the
 * application back, paging through applied resources, the search's category filter, and a search
 * after the server stops. Each test builds an activity, then polls until view-model LiveData or
 * adapter data reach an expected state. The first test polls in an inline loop and the rest use
 * StartPath.await. Signed-in tests write login_state and userId into KVManager before building the
 * screen.
 */
package com.fenvonix.teacher.ui.courseresource

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fenvonix.student.R
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.adapter.CourseResApplyListAdapter
import com.fenvonix.teacher.adapter.CourseResListAdapter
import com.fenvonix.teacher.adapter.CxResourceAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.common.SelectCommonClassifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A screen of the program started through its Hilt base: the program's component supplies its @Inject field and
 * its view model, and the list is filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CourseResourceIndexActivityTest {

    @Test
    fun theComponentSuppliesTheScreenWhichListsTheBackendsResources() {
        // setup() takes the activity through create, start and resume, so its @Inject field is
        // already filled here.
        val screen = Robolectric.buildActivity(CourseResourceIndexActivity::class.java).setup().get()
        assertNotNull(screen.pageStatisticsManager)
        // ViewModelProvider on the screen returns the instance the activity itself uses, since
        // both go through the activity's ViewModelStore.
        val vm = ViewModelProvider(screen)[CourseResourceViewModel::class.java]

        // Waits at most 10 seconds for the first list result. One more idle after the loop lets
        // main-looper observers hand the result to the adapter.
        val end = System.currentTimeMillis() + 10_000
        while (vm.bookResourceListData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val records = vm.bookResourceListData.value?.success?.records
        // Four records must come back. The adapter must hold that same list, and the first row
        // must show the first record's title.
        assertEquals(4, records?.size)
        val list = screen.binding.recyclerView
        assertEquals(records, (list.adapter as CourseResListAdapter).data)
        assertEquals(records!![0].title, list.getChildAt(0).findViewById<TextView>(R.id.resource_name).text)
    }

    @Test
    fun aSignedInTeacherSeesTheirCoursesResourcesAndAppliesForOneNotListed() {
        // Set before the activity is built, so they are in place for its first requests.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(CourseResourceIndexActivity::class.java).setup().get()
        val vm = ViewModelProvider(screen)[CourseResourceViewModel::class.java]
        // Waits for the unfiltered list first, so the click below changes a list that has already
        // loaded.
        StartPath.await { vm.bookResourceListData.value?.success != null }
        // 根据课程推荐: the resources of her courses (高等数学, 线性代数)
        screen.binding.tvClickRecommendByCourse.performClick()
        // The course filter narrows the four resources to three.
        StartPath.await { (screen.binding.recyclerView.adapter as CourseResListAdapter).data.size == 3 }
        assertEquals(3, (screen.binding.recyclerView.adapter as CourseResListAdapter).data.size)

        // off again: the bar still holds one 申请资源
        screen.binding.ivClose.performClick()
        // Closing the filter brings back all four.
        StartPath.await { (screen.binding.recyclerView.adapter as CourseResListAdapter).data.size == 4 }
        // texts collects the bar's strings and the filter keeps only the apply label, so exactly
        // one must be present.
        assertEquals(listOf("申请资源"), StartPath.texts(screen.binding.topBar).filter { it == "申请资源" })
        val apply = screen.binding.topBar.findViewById<TextView>(R.id.top_bar_right_commit)
        assertEquals("申请资源", apply.text.toString())
        apply.performClick()
        val form = StartPath.next(ApplyCourseResourceActivity::class.java)
        form.binding.tvClassify.performClick()
        // The classify picker never runs. Its intent is answered directly with request code 10114
        // and a SelectClassifyResultData, as if a category had been chosen.
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        shadowOf(form).receiveResult(picker, 10114, Intent().putExtra("keySelectClassifyData",
            SelectCommonClassifyActivity.SelectClassifyResultData(1, 2, "数学")))
        form.binding.edInputSuitCourse.setText("高等数学")
        form.binding.edInputContent.setText("极限习题视频讲解")
        form.binding.edInputEmail.setText("linxiao@school.example")
        form.binding.submit.performClick()
        // Submitting posts to applyResourceData of the form's own view model, and the new
        // application's id comes back in result.
        val applied = ViewModelProvider(form)[CourseResourceViewModel::class.java].applyResourceData
        StartPath.await { applied.value != null }
        val id = applied.value!!.success!!.result

        // Built with the id as an apply_id string, the same extra startAct sets. Its fields must
        // show what the form sent.
        val details = Robolectric.buildActivity(AppliedCourseResourceDetailActivity::class.java,
            Intent(form, AppliedCourseResourceDetailActivity::class.java).putExtra("apply_id", "$id")).setup().get()
        StartPath.await { details.binding.tvResourceTitle.text.isNotEmpty() }
        assertEquals("极限习题视频讲解", details.binding.tvResourceTitle.text.toString())
        assertEquals("高等数学", details.binding.tvApplyResourceSuitCourse.text.toString())
        assertEquals("数学", details.binding.tvApplyResourceClassify.text.toString())
    }

    @Test
    fun theAppliedResourcesLoadMoreUpToTheLastPage() {
        // 12 requests of teacher 1 make pages of 10 and 2
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        repeat(12) { n ->
            insert.invoke(store, "resource_applies", JsonObject().apply {
                // Titles are numbered from 1, so the final list can be compared in order.
                addProperty("user_id", 1); addProperty("resource_id", 0); addProperty("title", "课件申请${n + 1}")
                addProperty("suit_obj_name", "数学"); addProperty("suit_course", "高等数学"); add("presses", JsonArray().apply { add(1) })
            })
        }
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(AppliedCourseResourceListActivity::class.java).setup().get()
        val list = screen.binding.recyclerView.adapter as CourseResApplyListAdapter
        // The first page holds 10 rows, and autoLoadMore asks for the next page, which holds the
        // other 2.
        StartPath.await { list.data.size == 10 }
        screen.binding.refreshLayout.autoLoadMore()
        StartPath.await { list.data.size > 10 }
        // All twelve titles in insert order show that the second page was appended after the first
        // and did not replace it.
        assertEquals((1..12).map { "课件申请$it" }, list.data.map { it.title })
    }

    @Test
    fun theSearchsCategoryFilterListsThatCategorysResources() {
        val screen = Robolectric.buildActivity(CourseResourceSearchActivity::class.java).setup().get()
        val list = screen.binding.recyclerView.adapter as CxResourceAdapter
        // Four resources before filtering.
        StartPath.await { list.data.size == 4 }
        // 分类: 专业课 › 机械, as the picker hands it back
        screen.binding.tvClassify.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // The picker result carries the chosen category's ids and name, and only one resource
        // matches it.
        shadowOf(screen).receiveResult(picker, 10114, Intent().putExtra("keySelectClassifyData",
            SelectCommonClassifyActivity.SelectClassifyResultData(4, 5, "机械", 1, 0, 1)))
        StartPath.await { list.data.size == 1 }
        assertEquals(listOf("机械制图模型库"), list.data.map { it.title })
    }

    @Test
    fun aSearchThatCannotReachTheServerSaysSo() {
        val screen = Robolectric.buildActivity(CourseResourceSearchActivity::class.java).setup().get()
        val list = screen.binding.recyclerView.adapter as CxResourceAdapter
        StartPath.await { list.data.size == 4 }
        (RuntimeEnvironment.getApplication() as TestTeacherApplication).server.stop()
        screen.binding.refreshLayout.autoRefresh()
        assertTrue(StartPath.await { ShadowToast.getLatestToast() != null })
    }
}
