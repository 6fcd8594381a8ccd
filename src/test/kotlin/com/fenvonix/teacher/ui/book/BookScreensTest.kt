package com.fenvonix.teacher.ui.book

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.base.manager.UserInfoManager
import com.drarero.model.ClaimCourseItemBean
import com.drarero.model.CxgBookIndexBookItemBean
import com.drarero.model.ExcellentBookItemBean
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.fenvonix.backend.BackendServer
import com.fenvonix.student.R
import com.fenvonix.student.bean.textbook.NationalPlanBookItemBean
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.adapter.StylebookRequiredAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookshelfViewModel
import com.fenvonix.teacher.ui.book.digital.EditOrActivateDigitalBookListFragment
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.BookSourceApplyActivity
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.ExcellentBookSearchActivity
import com.fenvonix.teacher.ui.book.paper.ExcellentBookViewModel
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookActivity
import com.fenvonix.teacher.ui.book.paper.RecommendBookByCourseActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookDetailActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookViewModel
import com.fenvonix.teacher.ui.bookselect.BookSelectIndexActivity
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookLeftFragment
import com.fenvonix.teacher.ui.bookselect.TeacherSelectBookRightFragment
import com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateActivity
import com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsActivity
import com.fenvonix.teacher.ui.bookselect.teacher.ChangeClassDetailActivity
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseActivity
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseViewModel
import com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassActivity
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookActivity
import com.fenvonix.teacher.widget.dialog.SelectBookTypeDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The textbook screens (paper, digital, style books, book selection) opened with the program's component and
 * filled from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookScreensTest {

    @Test
    fun paperBookIndexListsTheRecommendedBooks() {
        Screens.logIn()
        val screen = Screens.open(CxgBookIndexActivity::class.java)
        // items reads the quick adapter's data rather than itemCount, so an empty view shown while
        // loading is not taken for a book.
        Screens.waitFor { items(screen.binding.bookRecycle).isNotEmpty() }
        val books = items(screen.binding.bookRecycle).map { (it as CxgBookIndexBookItemBean).bookName }
        // The list of names is passed as the message, so a failure shows which books did arrive.
        assertTrue(books.toString(), "高等数学（上册）" in books)
    }

    @Test
    fun theTextbookIndexBrowseTaskFinishesWithItsPoints() {
        Screens.logIn()
        val screen = Screens.open(CxgBookIndexActivity::class.java)
        // The task panel is only made visible once the reply carrying the task arrives, and the
        // points are read from it then.
        Screens.waitFor { screen.binding.clCountDownTask.visibility == View.VISIBLE }
        assertEquals("5", screen.binding.tvTaskPoints.text.toString())
        // The main looper's clock moves 11 seconds in one step, so every delayed post due within
        // that time, including the browse countdown, runs now instead of after real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        Screens.waitFor { ShadowDialog.getLatestDialog() is CompleteTaskDialog }
        // The completion dialog's "+5" matches the 5 points the panel showed before the countdown.
        assertEquals("+5", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAddIntegralCount).text.toString())
    }

    @Test
    fun digitalBookIndexListsThePlatformsBooks() {
        Screens.logIn()
        val screen = Screens.open(DigitalBookIndexActivity::class.java)
        Screens.waitFor { items(screen.binding.rvDigitalBook).isNotEmpty() }
        assertEquals("3本数字教材", screen.binding.tvBookCount.text.toString())
    }

    @Test
    fun styleBookApplicationShowsTheBook() {
        Screens.logIn()
        val screen = Screens.open(ApplyStyleBookActivity::class.java) { putExtra("isbn", "9787000000001") }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        assertEquals("高等数学（上册）", screen.binding.tvBookName.text.toString())
    }

    @Test
    fun aSampleBookIsAppliedForFromTheBookDetails() {
        Screens.logIn()
        // User 1 here matches the userId 1 that Screens.logIn stores.
        UserInfoManager.instance.login(1, "林晓", 1) // the session the login screen opens
        KVManager.put("SGSType", 3)
        // 线性代数 (has a digital edition, and its press asks for two more answers) opened as the free-sample list does
        BookDetailActivity.startActivity(Screens.open(FreeSampleBookActivity::class.java), "9787000000003", "2", "免费样书", 1, 3)
        // BookDetailActivity.startActivity only records an intent on the shadow application; next
        // waits for an intent that names this class and builds the activity from it.
        val details = StartPath.next(BookDetailActivity::class.java)
        Screens.waitFor { details.binding.tvBookName.text == "线性代数" }
        details.binding.tvApplyStyleBookDigital.performClick()
        val form = StartPath.next(ApplyStyleBookActivity::class.java)
        // The press's two questions arrive with the book; the form is filled only after both rows
        // exist.
        Screens.waitFor { (form.binding.rvPressRequiredInfo.adapter?.itemCount ?: 0) == 2 }
        (form.binding.rvPressRequiredInfo.adapter as StylebookRequiredAdapter).data.forEach { it.inputOrShowText = "40"; if (it.code == "term") it.chooseId = 2 } // 开课学期 picked
        // The count of 2 asserted on the details screen depends on this single tap.
        form.binding.tvBookCountAdd.performClick()
        form.binding.tvApplyStyleBook.performClick()
        val applied = StartPath.next(ApplyStyleBookDetailActivity::class.java)
        Screens.waitFor { applied.binding.tvStyleBookAuditStatus.text == "待审核" }
        assertEquals("2", applied.binding.tvApplyCount.text.toString())
        // the stand-in keeps both answers under their codes: the typed one as text, the picked one as its id
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        // all(table) is private as well, so it is called reflectively; the check takes the last
        // row to be the application just submitted.
        val applies = store.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }.invoke(store, "style_applies") as List<*>
        // student_num holds the typed "40", and term holds "2", the chooseId set above, written as
        // a string.
        assertTrue(applies.last().toString(), applies.last().toString().contains("\"press_required\":{\"student_num\":\"40\",\"term\":\"2\"}"))
    }

    @Test
    fun aRemovedSampleApplicationOpensItsDetailsWithoutCrashing() {
        Screens.logIn()
        // no application 999 is held: the server answers an empty list
        val screen = Screens.open(ApplyStyleBookDetailActivity::class.java) { putExtra("keyApplyBookId", 999); putExtra("keyApplyBookIsbn", "9787000000001") }
        // The view model's LiveData is awaited rather than a view, because an empty reply changes
        // no view; the name then stays "".
        Screens.waitFor { ViewModelProvider(screen)[ApplyStyleBookViewModel::class.java].applyStyleBookDetailData.value != null }
        assertEquals("", screen.binding.tvBookName.text.toString())
    }

    @Test
    fun theFreeSampleListHoldsTheBooksWithSamples() {
        Screens.logIn()
        val list = Screens.open(FreeSampleBookActivity::class.java).binding.textbookRecycle
        StartPath.await { items(list).isNotEmpty() } // the list loads when the refresh animation has run
        assertEquals(listOf("高等数学（上册）", "线性代数", "机械制图", "大学语文"), items(list).map { (it as NationalPlanBookItemBean).bookName })
    }

    @Test
    fun theResourcesOfABookWithoutAnyAreAppliedForFromItsPress() {
        Screens.logIn()
        UserInfoManager.instance.login(1, "林晓", 1)
        KVManager.put("SGSType", 3)
        // The email is placed in the settings store beforehand, and the form below is submitted
        // without one being typed.
        KVManager.put(KVManager.settingsKv, "lastInputEmail", "linxiao@school.example")
        // 大学语文, which has no resources: its press's note offers the application
        val details = Screens.open(BookDetailActivity::class.java) { putExtra("keyBookId", 7) }
        // The label reads "配套资源" once the book's details have loaded, which is when its click can
        // open the press note.
        Screens.waitFor { details.binding.tvBookSupportingSource.text == "配套资源" }
        details.binding.tvBookSupportingSource.performClick()
        // tvKnow on the press's note dialog is what opens the application form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvKnow).performClick()
        val form = StartPath.next(BookSourceApplyActivity::class.java)
        // the book's class (文学 › 中国语言文学) is given, so no picker is needed
        assertEquals("中国语言文学", form.binding.clClassify.detailsText)
        form.binding.tvSubmit.performClick()
        // The success dialog is recognised by its button text; ?. lets the wait go on while the
        // latest dialog has no tvKnow.
        Screens.waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvKnow)?.text == "查看详情" }
        val again = Screens.open(BookDetailActivity::class.java) { putExtra("keyBookId", 7) }
        // A fresh screen loads the book again, so "已申请" shows that the backend itself recorded the
        // application.
        Screens.waitFor { again.binding.tvBookSupportingSource.text == "已申请" }
    }

    @Test
    fun aDigitalBookIsRemovedFromACourse() {
        Screens.logIn()
        KVManager.put("SGSType", 3)
        // the teacher's activated book (微积分学习指导), in her course 数学建模
        val shelf = StartPath.fragment<EditOrActivateDigitalBookListFragment>(Screens.open(DigitalBookshelfActivity::class.java))
        // rows waits for one row and lays the list out, so position 0 has a view holder;
        // tvBottomMenu1 is the row's first action, and tvRight then confirms it.
        Screens.rows(shelf.binding.rvDigitalBook, 1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvBottomMenu1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "已在课程中移除" }
    }

    @Test
    fun bookSelectionListsTheTeachersCourses() {
        Screens.logIn()
        KVManager.put("SGSType", 3)
        val screen = Screens.open(BookSelectIndexActivity::class.java)
        // The left fragment may not have its view yet when the screen opens, so the fragments are
        // searched again on every poll.
        Screens.waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<TeacherSelectBookLeftFragment>()
                .any { items(it.binding.rvCourseList).isNotEmpty() }
        }
    }

    @Test
    fun aChosenCourseIsListedByItsTabSetToNeedNoBookAndDeleted() {
        Screens.logIn()
        KVManager.put("SGSType", 3)
        val screen = Screens.open(BookSelectIndexActivity::class.java)
        screen.findViewById<View>(R.id.rlSubmitted).performClick()
        val fragment = StartPath.fragment<TeacherSelectBookRightFragment>(screen)
        val right = fragment.binding.contentRecycler
        // One submitted row must be present before the tabs are switched, so that the empty list
        // after switching shows the tab's effect.
        Screens.waitFor { items(right).size == 1 }
        // 已审核 lists no course; 待审核 lists 高等数学 (已选书), with 不购书 and 删除
        fragment.selectTabIndex(2)
        Screens.waitFor { items(right).isEmpty() }
        fragment.selectTabIndex(1)
        // actions keeps only the four known button labels, in view order, from the first row's
        // shown texts, so their order matters.
        Screens.waitFor { actions(right) == listOf("删除", "不购书") }
        Screens.rows(right, 1).getChildAt(0).findViewById<View>(R.id.no_buy_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submitBtn).performClick()
        // The wait ends only when the toast has shown and the row offers just 删除, meaning 不购书 is
        // gone after the reload.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "不需买书设置成功" && actions(right) == listOf("删除") }
        // The row laid out by the last rows call in actions is reused here, with no new layout
        // pass.
        right.getChildAt(0).findViewById<View>(R.id.del_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        // After the delete is confirmed, the list empties once the backend's reply is shown.
        Screens.waitFor { items(right).isEmpty() }
    }

    @Test
    fun anOpenCourseOffersClassManagementForItsStudentBook() {
        Screens.logIn()
        val screen = Screens.open(BookSelectCourseDetailsActivity::class.java) { putExtra("course_teacher_id", "1") }
        val row = Screens.rows(screen.findViewById(R.id.resRecycle), 1).getChildAt(0)
        // Polling isShown allows the management button to appear after the row itself has been
        // bound.
        Screens.waitFor { row.findViewById<View>(R.id.tvResManage).isShown }
    }

    @Test
    fun classManagementOpenedByHeadCountListsTheClassesWhenSwitchedToClasses() {
        Screens.logIn()
        val screen = Screens.open(ManagerClassActivity::class.java) {
            putExtra("course_teacher_id", "1")
            putExtra("orderType", false)
            putExtra("courseBookId", 1)
        }
        // This sort choice asks for confirmation; tvRight confirms it before the class layout is
        // expected.
        screen.findViewById<View>(R.id.tvPressByClass).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        // 高等数学（上册） is ordered for one class
        Screens.waitFor { screen.findViewById<View>(R.id.hasClassLayout).isShown }
    }

    @Test
    fun theStudentsPickedInAClassAreSavedAsItsBuyers() {
        Screens.logIn()
        // A lambda opens the screen with the same extras both times, so the second screen reads
        // back what the first one saved.
        val open = { Screens.open(ChangeClassDetailActivity::class.java) { putExtra("course_class_id", "1"); putExtra("allStudentCount", 3) } }
        val screen = open()
        // 王一, 李二 and 张三 all take the book; 王一 is taken out
        Screens.rows(screen.binding.recyclerView, 3).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.binding.tvSubmit.performClick()
        // The screen finishes only after the save succeeds, so the reopened screen below sees the
        // saved state.
        Screens.waitFor { screen.isFinishing }
        val again = open()
        Screens.rows(again.binding.recyclerView, 3)
        // The tap toggled only 王一, so the reopened list gives 0 for the first student and 1 for
        // the other two.
        assertEquals(listOf(0, 1, 1), items(again.binding.recyclerView).map { (it as com.drarero.model.TextBookSelectCourseClassStudentItemBean).selectedStatus })
    }

    @Test
    fun aChosenBooksMailingCampusIsChangedInItsRow() {
        Screens.logIn()
        val screen = Screens.open(BookSelectCourseDetailsActivity::class.java) { putExtra("course_teacher_id", "1") }
        val list = Screens.rows(screen.findViewById(R.id.resRecycle), 1)
        list.getChildAt(0).findViewById<View>(R.id.tvSelectSchoolCampus).performClick()
        // The bottom menu has no view of the activity to poll, so the looper simply runs for a
        // while until the menu shows.
        StartPath.settle()
        // 高等数学（上册） goes to 湖滨校区, the second of the school's campuses
        val menu = BaseDialog.getRunningDialogList().filterIsInstance<BottomMenu>().last()
        // The campuses are the first ListView inside the menu's dialog view.
        val campuses = menu.dialogView.allViews.filterIsInstance<ListView>().first()
        val item = campuses.getChildAt(1) // a tap on it, as the menu takes one
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A press and a release are dispatched to the list at the row's centre, with item.top
            // as the y offset within the list, so the list itself maps the touch to position 1.
            campuses.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, item.width / 2f, item.top + item.height / 2f, 0))
        }
        assertTrue(StartPath.await { ShadowToast.getTextOfLatestToast() == "修改成功" }) // the menu takes the tap once its press has shown
        // rows lays the list out again, so the rebound row shows the campus from the reply.
        val row = Screens.rows(list, 1).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("湖滨校区", row.findViewById<TextView>(R.id.tvSelectSchoolCampus).text.toString())
    }

    @Test
    fun aChosenBookIsRatedAndTheRatingSaved() {
        Screens.logIn()
        val screen = Screens.open(SelectTextbookActivity::class.java) { putExtra("course_teacher_id", "2") }
        Screens.rows(screen.findViewById(R.id.textbookRecycle), 1).getChildAt(0).findViewById<View>(R.id.tvSelect).performClick()
        // The book-type dialog is awaited by its class; its submit then opens the rating screen.
        Screens.waitFor { ShadowDialog.getLatestDialog() is SelectBookTypeDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.submit_btn).performClick()
        val rating = StartPath.next(BookEvaluateActivity::class.java)
        rating.findViewById<EditText>(R.id.edInput).setText("例题充实")
        rating.findViewById<View>(R.id.top_bar_right_commit).performClick()
        // The rating is only seen as saved through the toast that follows the commit.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "评价成功" }
    }

    @Test
    fun aBookInTheComparisonIsTakenOutAgainAfterTheListIsRefreshed() {
        Screens.logIn()
        val screen = Screens.open(RecommendBookByCourseActivity::class.java)
        val list = Screens.rows(screen.binding.rvBook, 1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvComparison).performClick()
        // The label counts the books chosen for comparison: one after the first tap.
        assertEquals("对比分析 1", screen.binding.tvComparisonBook.text.toString())
        val before = items(list)
        screen.binding.refreshLayout.autoRefresh()
        // The refresh must hand the adapter a new list object, not just refill the old one; the
        // identity check against before proves that.
        assertTrue(StartPath.await { items(list) !== before && items(list).isNotEmpty() })
        Screens.rows(list, 1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvComparison).performClick()
        // Tapping the same book in the refreshed list takes it out again, and the label returns to
        // "对比分析" without a count.
        assertEquals("对比分析", screen.binding.tvComparisonBook.text.toString())
    }

    @Test
    fun aCollectedDigitalBookRemovedFromItsCourseIsListedOnce() {
        Screens.logIn()
        KVManager.put("SGSType", 3)
        val screen = Screens.open(DigitalBookshelfActivity::class.java)
        screen.binding.viewPager.currentItem = 1
        // The pager creates the collected-books page only after it is selected, so the fragment's
        // view is awaited before its binding is used.
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is com.fenvonix.teacher.ui.book.digital.CollectDigitalBookListFragment && it.view != null } }
        val shelf = StartPath.fragment<com.fenvonix.teacher.ui.book.digital.CollectDigitalBookListFragment>(screen)
        // the teacher's collected books: 线性代数 and 微积分学习指导, the second in her course 数学建模 and not studied yet
        val list = Screens.rows(shelf.binding.rvDigitalBook, 2)
        // Position 1 is 微积分学习指导, the collected book that is in a course.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvBottomMenu1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "已在课程中移除" }
        // settle lets the reload after the removal come back before the rows are counted.
        StartPath.settle()
        // Removal from the course leaves both collected books listed, each exactly once.
        assertEquals(2, items(list).size)
    }

    @Test
    fun theCollectedDigitalBooksLoadMoreUpToTheirLastPage() {
        Screens.logIn()
        // 10 more books on the teacher's shelf make 12: pages of 10 and 2
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
        // byId returns the JsonObject row of user 1; the new ids are appended to its shelf array.
        val teacher = store.javaClass.getDeclaredMethod("byId", String::class.java, Int::class.java).apply { isAccessible = true }.invoke(store, "users", 1) as com.google.gson.JsonObject
        repeat(10) { n ->
            val id = insert.invoke(store, "digital_books", com.google.gson.JsonObject().apply { addProperty("uniq_code", "DB9${n}"); addProperty("book_name", "数字教材 第${n + 1}册"); addProperty("is_published", 1) }) as Int
            teacher.getAsJsonArray("shelf").add(id)
        }
        val screen = Screens.open(DigitalBookshelfActivity::class.java)
        screen.binding.viewPager.currentItem = 1
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is com.fenvonix.teacher.ui.book.digital.CollectDigitalBookListFragment && it.view != null } }
        val shelf = StartPath.fragment<com.fenvonix.teacher.ui.book.digital.CollectDigitalBookListFragment>(screen)
        // The first page holds 10 rows before the load-more is requested.
        val list = Screens.rows(shelf.binding.rvDigitalBook, 10)
        shelf.binding.refreshLayout.autoLoadMore()
        StartPath.await { items(list).size > 10 }
        // After the second page arrives, settle gives any further load-more time to add rows
        // before counting.
        StartPath.settle()
        // 12 = 10 + 2: the short second page is appended once and no further page adds rows.
        assertEquals(12, items(list).size)
    }

    @Test
    fun theShareSheetOfABookOutlivesTurningThePhone() {
        Screens.logIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), BookDetailActivity::class.java).putExtra("keyBookId", 7)
        // The controller is kept so that the activity can be recreated as a configuration change
        // would.
        val controller = org.robolectric.Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup()
        val details = controller.get()
        Screens.waitFor { details.binding.tvBookName.text.isNotEmpty() }
        details.findViewById<View>(R.id.top_bar_right_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and rebuilds it, restoring fragments from its saved
        // state.
        val again = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The share sheet is a fragment under the tag "shareDialog", so it is found again after
        // the activity is rebuilt.
        assertTrue(again.supportFragmentManager.findFragmentByTag("shareDialog") != null)
    }

    @Test
    fun aDigitalBookIsCollectedOnceSignedInWhileTheIndexIsOpen() {
        Screens.logIn()
        val screen = Screens.open(DigitalBookIndexActivity::class.java)
        // 机械制图（数字教材）, not on the teacher's shelf: signed out, its collect asks to sign in
        val collect = Screens.rows(screen.binding.rvDigitalBook, 3).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvBottomMenu3)
        // Only the stored login_state changes, and the same screen reads it again when the next
        // tap is handled.
        KVManager.put("login_state", false)
        collect.performClick()
        // While signed out, the tap shows a choice dialog and no request is made.
        assertTrue(ShadowDialog.getLatestDialog() is com.drarero.ui.widget.dialog.MultipleChoiceDialog)
        ShadowDialog.getLatestDialog().dismiss()
        KVManager.put("login_state", true) // as the login screen leaves it
        // The same view is tapped again, now signed in, and the collect request is sent.
        collect.performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "已收藏至数字教材书架" }
    }

    @Test
    fun aLateReplyForAnEarlierKeywordIsNotAddedToTheExcellentBooksFound() {
        Screens.logIn()
        val screen = Screens.open(ExcellentBookSearchActivity::class.java) { putExtra("keywordBundle", bundleOf("keyword" to "", "openType" to 3)) }
        // the excellent books: 高等数学（上册） and 大学语文
        val list = Screens.rows(screen.binding.textbookRecycle, 2)
        // typing 高 then 高等: the answer for 高 comes after the one for 高等
        val early = CountDownLatch(1)
        // The gate looks for the exact form field "keyword=高" in the decoded list, so the request
        // for 高等, whose field is "keyword=高等", passes without being held.
        hold("app/v4.book/excellentBook") { if ("keyword=高" in it) early else null }
        screen.binding.edSearch.setText("高")
        screen.binding.edSearch.setText("高等")
        // The answer for 高等 arrives first and leaves one book in the list.
        Screens.waitFor { items(list).size == 1 }
        early.countDown()
        // After the held reply is let go, settle waits until every coroutine of the view model has
        // finished, so any late handling of it has run.
        settle(ViewModelProvider(screen)[ExcellentBookViewModel::class.java])
        // The late answer for 高 would have listed both books; the list still holds only the one
        // for 高等.
        assertEquals(listOf("高等数学（上册）"), items(list).map { (it as ExcellentBookItemBean).bookName })
    }

    @Test
    fun aLoadMoreAnsweredAfterASearchBeganIsNotTakenForTheDigitalBooksFirstPage() {
        Screens.logIn()
        // 10 more digital books make 13: pages of 10 and 3
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
        repeat(10) { n -> insert.invoke(store, "digital_books", com.google.gson.JsonObject().apply { addProperty("uniq_code", "DB9${n}"); addProperty("book_name", "数字教材 第${n + 1}册"); addProperty("is_published", 1) }) }
        val screen = Screens.open(DigitalBookIndexActivity::class.java)
        val list = Screens.rows(screen.binding.rvDigitalBook, 10)
        // a load-more still out when a search starts, answered before the search
        val second = CountDownLatch(1)
        val first = CountDownLatch(1)
        // Requests for page=2 wait on second, and every other request, including the search's
        // first page, waits on first.
        hold("app/v5.Digital/allDigitalList") { if ("page=2" in it) second else first }
        // Each request runs as a child of the view model scope's Job, so counting active children
        // counts requests still in flight.
        val requests = ViewModelProvider(screen)[DigitalBookshelfViewModel::class.java].viewModelScope.coroutineContext[Job]!!
        screen.binding.refreshLayout.autoLoadMore()
        assertTrue(StartPath.await { screen.binding.refreshLayout.isLoading })
        // The search is started while the load-more is held, so its first-page request waits on
        // first.
        screen.binding.tvSearch.performClick()
        second.countDown()
        // A single active child means the load-more's reply has been handled while the search is
        // still held.
        Screens.waitFor { requests.children.count { it.isActive } == 1 }
        first.countDown()
        Screens.waitFor { requests.children.none { it.isActive } }
        // The search's first page gives exactly 10 rows, with none of the 3 from the earlier
        // load-more added.
        assertEquals(10, items(list).size)
        // and pulling up again brings the second page
        assertTrue(StartPath.await { screen.binding.refreshLayout.autoLoadMore() })
        // 13 = 10 + 3: the second page is now appended.
        assertTrue(StartPath.await { items(list).size == 13 })
    }

    @Test
    fun aLoadMoreAnsweredAfterASearchIsNotAddedToTheCoursesFound() {
        Screens.logIn()
        // 11 electives to claim make 15 courses in the school: pages of 10 and 5, and of 10 and 1 for 选修
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val insert = store.javaClass.getDeclaredMethod("insert", String::class.java, com.google.gson.JsonObject::class.java).apply { isAccessible = true }
        // Each course is in school 1 with teacher_id 0 and type 1; the codes EL100 to EL1010 are
        // distinct.
        repeat(11) { n -> insert.invoke(store, "course_teachers", com.google.gson.JsonObject().apply { addProperty("course_name", "选修课 第${n + 1}讲"); addProperty("course_code", "EL10${n}"); addProperty("school_id", 1); addProperty("teacher_id", 0); addProperty("faculty_id", 2); addProperty("room_id", 3); addProperty("faculty_name", "文学院"); addProperty("type", 1) }) }
        val screen = Screens.open(ClaimCourseActivity::class.java)
        val list = Screens.rows(screen.binding.courseRecycler, 10)
        // a load-more still out when 选修 is searched, answered after the search
        val second = CountDownLatch(1)
        // Only page=2 is held; null lets every other request, including the search, be answered at
        // once.
        hold("teacher/v1.course/getSearchCourseList") { if ("page=2" in it) second else null }
        screen.binding.refreshLayout.autoLoadMore()
        assertTrue(StartPath.await { screen.binding.refreshLayout.isLoading })
        screen.binding.searchEdit.setText("选修")
        // The search runs on the keyboard's search action, so the text is set first and the action
        // then fired.
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first row becomes the first elective once the search's page has replaced the list.
        Screens.waitFor { (items(list).first() as ClaimCourseItemBean).courseName == "选修课 第1讲" }
        second.countDown()
        settle(ViewModelProvider(screen)[ClaimCourseViewModel::class.java])
        // After the coroutines end, one more idle runs anything they posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the search's ten electives, 第1讲 to 第10讲, are listed; the late load-more page is not
        // appended.
        assertEquals((1..10).map { "选修课 第${it}讲" }, items(list).map { (it as ClaimCourseItemBean).courseName })
        // and the load-more that was out has ended
        assertTrue(StartPath.await { !screen.binding.refreshLayout.isLoading })
    }

    /** Waits until every request of [vm] is answered and its reply handled. */
    private fun settle(vm: ViewModel) {
        val requests = vm.viewModelScope.coroutineContext[Job]!!
        // Only coroutines launched in viewModelScope are children of this Job; anything else the
        // view model starts is not awaited.
        Screens.waitFor { requests.children.none { it.isActive } }
    }

    /** Keeps the stand-in from answering a request to [path] until the latch [gate] gives for its form fields is counted down. */
    private fun hold(path: String, gate: (List<String>) -> CountDownLatch?) {
        val server = (RuntimeEnvironment.getApplication() as TestTeacherApplication).server
        // http and serve are private in BackendServer, so both are reached by reflection.
        val http = BackendServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
        val serve = BackendServer::class.java.getDeclaredMethod("serve", HttpExchange::class.java).apply { isAccessible = true }
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // this handler takes over requests to path.
        http.createContext("/$path") { exchange ->
            val body = exchange.requestBody.readBytes()
            // Each element of the list is one decoded "name=value" form field; the wait gives up
            // after 10 s, and the request is then served anyway.
            gate(String(body).split('&').map { URLDecoder.decode(it, "UTF-8") })?.await(10, TimeUnit.SECONDS)
            // The body was read once already, so it is put back as the request stream for serve to
            // read; null keeps the exchange's own response stream.
            exchange.setStreams(ByteArrayInputStream(body), null)
            serve.invoke(server, exchange)
        }
    }

    /** The actions the list's first row offers. */
    private fun actions(list: RecyclerView) = StartPath.texts(Screens.rows(list, 1).getChildAt(0)).filter { it in listOf("申请重选", "删除", "不购书", "重新选书") }

    /** The rows the screen's quick adapter holds (its header and empty view aside). */
    private fun items(list: RecyclerView): List<Any?> = (list.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()

    @Test
    fun thePressQuestionsShowInThePressOrder() {
        Screens.logIn()
        val screen = Screens.open(ApplyStyleBookActivity::class.java) { putExtra("isbn", "9787000000001") }
        // The press questions are counted through itemCount, and the order check below runs only
        // after both have arrived.
        Screens.waitFor { (screen.binding.rvPressRequiredInfo.adapter?.itemCount ?: 0) == 2 }
        // the press asks for 授课学生人数 first, then 开课学期
        assertEquals(listOf("student_num", "term"), (screen.binding.rvPressRequiredInfo.adapter as StylebookRequiredAdapter).data.map { it.code })
    }
}
