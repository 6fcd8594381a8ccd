/*
 * Starts the older student and teacher screens under Robolectric, against the backend held by
 * TestTeacherApplication, and checks what they show once the replies arrive. Most tests set the
 * login flag and user id, build the activity, and then poll the main looper with idleUntil before
 * asserting. Several tests go through private members by reflection: the backend's store, the
 * RetrofitClient singleton, a fragment's popup and each certification screen's setInfo. These let
 * them seed rows or feed a hand-built reply directly. Multi-screen flows hand started intents and
 * results between activities by hand, because Robolectric does not launch the next activity
 * itself.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.adapter.quickbook.DetailReplyAdapter
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean
import com.fenvonix.student.R
import com.fenvonix.student.ui.courseware.ApplyDetailActivity
import com.fenvonix.student.ui.courseware.ApplyListActivity
import com.fenvonix.student.ui.courseware.CourseWareApplyActivity
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity
import com.fenvonix.student.ui.courseware.CourseWareEvaluateFragment
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity
import com.fenvonix.student.ui.courseware.CourseWarePressActivity
import com.fenvonix.student.ui.courseware.ResourceClassifyActivity
import com.fenvonix.student.ui.event.PaySuccessActivity
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.student.ui.homepage.TeacherHomepageFragment
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity
import com.fenvonix.teacher.widget.popupwindow.CommentViewPopupWindow
import com.fenvonix.teacher.widget.dialog.ListDialog
import com.fenvonix.teacher.adapter.courseware.ApplyListAdapter
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.backend.BackendServer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.util.UserSearchHistoryUtils
import com.drarero.ui.widget.custom.CxInfoInputLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screens of the older versions' groups, started with the program's component and filled from the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {

    /**
     * Polls done for up to 10 seconds, idling the main looper and sleeping 10 ms per round; a
     * timeout is left for the assertions to report.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun evaluationsListTheBooksOfTheStudentsSchoolToEvaluate() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(AllEvaluationActivity::class.java).setup().get()
        val tab = screen.findViewById<TextView>(R.id.tvNeedEvaluation)
        // The tab is rewritten when the count arrives; startsWith only waits for that, and the
        // exact text, with two spaces before "(1)", is asserted next.
        idleUntil { tab.text.startsWith("待评价") }
        assertEquals("待评价  (1)", tab.text.toString())
    }

    @Test
    fun coursewarePressChoiceListsThePressesWithCoursewareBooks() {
        val screen = Robolectric.buildActivity(CourseWarePressActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter may still be null or empty before the press list arrives, so the elvis
        // operator reads 0 until then.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("青禾教育出版社", list.getChildAt(0).findViewById<TextView>(R.id.press_name).text.toString())
    }

    @Test
    fun theResourceListOffersApplyingWhoseCategoryPickerListsTheGroupsAndWhoseSubmitOpensTheApplication() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val list = Robolectric.buildActivity(CourseWareMoreActivity::class.java).setup().get()
        // findViewById returns null until the top bar's right button exists, so a non-null result
        // marks it as ready.
        idleUntil { list.findViewById<TextView>(R.id.top_bar_right_commit) != null }
        assertEquals("申请资源", list.findViewById<TextView>(R.id.top_bar_right_commit).text.toString())
        // no browse task the stand-in can complete, so no countdown banner
        assertEquals(View.GONE, list.findViewById<View>(R.id.clCountDownTask).visibility)
        list.findViewById<TextView>(R.id.top_bar_right_commit).performClick()
        // The click is expected to start CourseWareApplyActivity, and the returned form is used
        // below as a live activity.
        val form = StartPath.next(CourseWareApplyActivity::class.java)
        form.findViewById<TextView>(R.id.tvClassify).performClick()
        // The picker is started for a result but not launched by Robolectric, so its intent is
        // taken from the form's shadow and built by hand.
        val asked = shadowOf(form).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ResourceClassifyActivity::class.java, asked).setup().get()
        val groups = picker.findViewById<RecyclerView>(R.id.sortParentRecycler)
        idleUntil { (groups.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, groups.adapter!!.itemCount)
        // 公共课's first category, 数学, comes back to the form
        picker.findViewById<RecyclerView>(R.id.sortChildRecycler).getChildAt(0).performClick()
        // The picker's setResult is not routed back automatically, so its result code and intent
        // are handed to the form through receiveResult, which calls the form's onActivityResult.
        shadowOf(form).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("数学", form.findViewById<TextView>(R.id.tvClassify).text.toString())
        // submitted, the dialog's button opens the new application's details (the stand-in's first, id 1)
        form.findViewById<TextView>(R.id.inputSuitCourse).text = "高等数学"
        form.findViewById<TextView>(R.id.inputContent).text = "第一章课件"
        form.findViewById<TextView>(R.id.inputEmail).text = "t1@example.com"
        form.findViewById<View>(R.id.submit).performClick()
        // The dialog appears only after the submit request returns; "== true" also counts a null
        // latest dialog as not yet shown.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvApply).performClick()
        // The dialog's button starts the details screen for a result from the form, so its intent
        // is read from the form's shadow.
        val opened = shadowOf(form).nextStartedActivityForResult.intent
        assertEquals(ApplyDetailActivity::class.java.name, opened.component!!.className)
        // The application id travels as a String extra.
        assertEquals("1", opened.getStringExtra(ApplyDetailActivity.APPLY_ID))
        val details = Robolectric.buildActivity(ApplyDetailActivity::class.java, opened).setup().get()
        val title = details.findViewById<TextView>(R.id.resource_apply_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("第一章课件", title.text.toString())
        assertEquals("数学", details.findViewById<TextView>(R.id.resource_apply_classify).text.toString())
        assertEquals("等待出版社处理", details.findViewById<TextView>(R.id.apply_result).text.toString())
    }

    @Test
    fun theAppliedResourcesListLoadsMoreUpToItsLastPage() {
        // 12 requests of teacher 1 make pages of 10 and 2
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // insert takes a table name and a JSON row; it is private, so isAccessible is set before
        // invoke.
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, JsonObject::class.java).apply { isAccessible = true }
        repeat(12) { n ->
            insert.invoke(store, "resource_applies", JsonObject().apply {
                // Titles run from 课件申请1 to 课件申请12 in insert order, which the final assertion
                // expects back unchanged.
                addProperty("user_id", 1); addProperty("resource_id", 0); addProperty("title", "课件申请${n + 1}")
                addProperty("suit_obj_name", "数学"); addProperty("suit_course", "高等数学"); add("presses", JsonArray().apply { add(1) })
            })
        }
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // the older client is a static singleton that keeps the base URL of the stand-in it first met
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val screen = Robolectric.buildActivity(ApplyListActivity::class.java).setup().get()
        val list = Screens.rows(screen.findViewById(R.id.recyclerView), 10)
        // Triggers the refresh layout's load-more, which should fetch page 2 and append its 2 rows
        // after the first 10.
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        val adapter = list.adapter as ApplyListAdapter
        // More than 10 rows means page 2 was appended; the assertion then checks all 12 in order,
        // so a repeated or skipped page fails.
        idleUntil { adapter.data.size > 10 }
        assertEquals((1..12).map { "课件申请$it" }, adapter.data.map { it.title })
    }

    @Test
    fun aLinkTappedInTheOlderWebPageOpensInItsWebView() {
        // the client the older web page sets on its AgentWeb
        val web = android.webkit.WebView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        web.webViewClient = com.fenvonix.student.mvvm.ui.common.CurrentWebViewClient()
        val link = "https://www.example.com/booklist?id=2"
        // A true result means the client handled the link itself, and the shadow records it as
        // loaded in the same WebView rather than handed elsewhere.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun paySuccessClosesOnLookTask() {
        val screen = Robolectric.buildActivity(PaySuccessActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.look_task).performClick()
        // isFinishing becomes true as soon as finish() is called, so no looper idle is needed.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSearchHistoryWordIsDeletedFromTheSearchPage() {
        // Two words are saved for user 1; deleting row 0 leaves only 唐诗, which shows the
        // later-saved word is listed first.
        UserSearchHistoryUtils.saveSearchHistory("唐诗", 1)
        UserSearchHistoryUtils.saveSearchHistory("课堂提问", 1)
        val screen = Robolectric.buildActivity(SearchV2Activity::class.java).setup().get()
        val history = Screens.rows(screen.findViewById(R.id.searchHistoryRecycler), 2)
        history.getChildAt(0).findViewById<View>(R.id.ivDeleteHistoryItem).performClick()
        assertEquals(listOf("唐诗"), UserSearchHistoryUtils.getSearchHistory(screen, 1))
        // Both the stored history and the adapter's data must drop the word, so the list updates
        // without a reload.
        assertEquals(listOf("唐诗"), (history.adapter as BaseQuickAdapter<*, *>).data)
    }

    @Test
    fun teacherHomepageListsTheBooksOfTheTeachersFirstCourseAndTheRecommendedBooklists() {
        Screens.logIn()
        val main = Screens.open(MainV2Activity::class.java)
        val page = TeacherHomepageFragment()
        // commitNow adds the fragment synchronously to the running main activity, so requireView
        // works right away.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val books = Screens.rows(page.requireView().findViewById(R.id.rvRecommendBook), 2)
        assertEquals("高等数学（上册）", books.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
        val lists = Screens.rows(page.requireView().findViewById(R.id.rvBookListRecommend), 3)
        assertEquals("新学期数学必读", lists.getChildAt(0).findViewById<TextView>(R.id.tvBookListName).text.toString())
    }

    @Test
    fun likingTheFirstReplyOfACoursewareCommentLikesThatReply() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseWareDetailActivity::class.java)
            .putExtra(CourseWareDetailActivity.RESOURCE_ID, "1")
        val screen = Robolectric.buildActivity(CourseWareDetailActivity::class.java, intent).setup().get()
        screen.findViewById<ViewPager2>(R.id.course_ware_page).currentItem = 1
        // ViewPager2 creates page fragments lazily, so the wait is for an evaluation fragment
        // whose view has been created.
        idleUntil { screen.supportFragmentManager.fragments.any { it is CourseWareEvaluateFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.first { it is CourseWareEvaluateFragment }
        // 陈思's comment, whose thread holds one reply (林晓's)
        val comments = Screens.rows(page.requireView().findViewById(R.id.bookDetailComment), 2)
        comments.getChildAt(0).findViewById<View>(R.id.detail_comment_reply).performClick()
        // The reply thread is a private popup field of the fragment, read by reflection after the
        // reply tap has created it.
        val thread = CourseWareEvaluateFragment::class.java.getDeclaredField("popupWindow")
            .apply { isAccessible = true }.get(page) as CommentViewPopupWindow
        // row 0 is the thread's header, row 1 its first reply
        val replies = Screens.rows(thread.recyclerView, 1)
        replies.getChildAt(1).findViewById<View>(R.id.detail_comment_add_like).performClick()
        val adapter = replies.adapter as DetailReplyAdapter
        // The adapter's first data item is the reply shown in row 1, because the header row is not
        // part of data; its like sum must reach 1.
        idleUntil { adapter.data.firstOrNull()?.comment_like_sum == 1 }
        assertEquals(1, adapter.data.first().comment_like_sum)
    }

    /**
     * A certification whose reply brings the position choices but no title choices: the screen shows it, its
     * position named from the choices.
     */
    private fun showsACertificationWithoutTitleChoices(screenClass: Class<out android.app.Activity>) {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(screenClass).setup().get()
        val name = screen.findViewById<CxInfoInputLayout>(R.id.nameLayout)
        idleUntil { name.detailsText == "林晓" } // the stand-in's certification has come
        // A hand-built reply with position_arr but no title choices; setInfo must name position
        // key "9" from that array.
        val certification = Gson().fromJson("{\"teacher_name\":\"林晓\",\"sex\":2,\"school_id\":1,\"faculty_id\":1,\"faculty_name\":\"数学学院\",\"position\":\"9\",\"professor\":\"2\"," +
            "\"course_name\":\"高等数学\",\"is_modify\":1,\"position_arr\":[{\"key\":\"9\",\"value\":\"院长\"}]}", TeacherSGSSuccessBean::class.java)
        // setInfo is private on each certification screen, so it is looked up on the given class
        // and invoked by reflection.
        screenClass.getDeclaredMethod("setInfo", TeacherSGSSuccessBean::class.java).apply { isAccessible = true }.invoke(screen, certification)
        assertEquals("院长", screen.findViewById<CxInfoInputLayout>(R.id.positionLayout).detailsText)
    }

    @Test
    fun theCertificationUnderReviewShowsACertificationWithoutTitleChoices() {
        showsACertificationWithoutTitleChoices(TeacherSGSIngActivity::class.java)
    }

    @Test
    fun aSchoolThatRequiresTheCertificatePhotoLetsItBePicked() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        KVManager.put("school_stake", 2) // the photo is required
        val screen = Robolectric.buildActivity(TeacherSGSIngActivity::class.java).setup().get()
        KVManager.removeKey(KVManager.defaultKv, "school_stake") // read as the screen starts; later tests see none
        idleUntil { screen.findViewById<CxInfoInputLayout>(R.id.nameLayout).detailsText == "林晓" }
        // With the photo required, tapping the card photo must open a ListDialog; the test only
        // checks that one is showing.
        screen.findViewById<View>(R.id.ivTeacherCardBg).performClick()
        assertTrue(ShadowDialog.getShownDialogs().any { it is ListDialog && it.isShowing })
    }

    @Test
    fun aCertificationWithoutACourseNameIsShownWithAnEmptyCourse() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(TeacherSGSIngActivity::class.java).setup().get()
        val course = screen.findViewById<TextView>(R.id.courseText)
        idleUntil { course.text.toString() == "高等数学" } // the stand-in's certification has come
        // is_modify is 0 and course_name is absent, so setInfo must clear the course text set by
        // the earlier reply instead of keeping it.
        val certification = Gson().fromJson("{\"teacher_name\":\"林晓\",\"sex\":2,\"school_id\":1,\"faculty_id\":1,\"is_modify\":0}", TeacherSGSSuccessBean::class.java)
        TeacherSGSIngActivity::class.java.getDeclaredMethod("setInfo", TeacherSGSSuccessBean::class.java).apply { isAccessible = true }.invoke(screen, certification)
        assertEquals("", course.text.toString())
    }

    @Test
    fun theFailedCertificationShowsACertificationWithoutTitleChoices() {
        showsACertificationWithoutTitleChoices(TeacherSGSFailActivity::class.java)
    }

    @Test
    fun theGrantedCertificationShowsACertificationWithoutTitleChoices() {
        showsACertificationWithoutTitleChoices(TeacherSGSSuccessActivity::class.java)
    }
}
