/*
 * Drives the book-reply screens under Robolectric against the backend held by the test
 * application, and checks what those screens show or send. Login state comes either from KVManager
 * entries or from Screens.logIn. Screens are built directly or reached by following their start
 * intents with StartPath. Replies come back asynchronously, so each check waits on a condition
 * before asserting. Some steps use reflection to set private fields or read the backend's store,
 * standing in for pickers or inspecting saved records.
 */
package com.drarero.reply.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarero.feature.reply.R
import com.drarero.model.BookReplyListItemBean
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.TestTeacherApplication
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookReplyManagerActivityTest {

    @Test
    fun theManagerListsTheTeachersRepliesOfTheCurrentSemester() {
        // Login state and user id must be stored before the screen starts, because it loads that
        // user's replies on creation.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val screen = Robolectric.buildActivity(BookReplyManagerActivity::class.java).setup().get()
        val list = screen.binding.rvList

        // Gives up after ten seconds. Each pass advances the main looper's clock by 100 ms so the
        // refresh animation can run, then sleeps 10 ms of real time so a background reply can
        // arrive.
        val end = System.currentTimeMillis() + 10_000
        while (screen.binding.tvCurrentSemester.text.isEmpty() && System.currentTimeMillis() < end) {
            // the list loads when the refresh animation has run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("2024-2025学年第一学期", screen.binding.tvCurrentSemester.text.toString())
        // Sorted, so the check does not depend on the order the rows came in.
        assertEquals(listOf("R1", "R2"), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as BookReplyListItemBean).ids }.sorted())
    }

    @Test
    fun aBookAddedForAReplyIsFoundInTheSelfReplaceSearch() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // what the add-book screen sends once its form is filled
        val add = Robolectric.buildActivity(BookReplyAddBookActivity::class.java).setup().get()
        // Gets the add-book screen's BookReplyManagerViewModel from its ViewModelStore.
        val vm = ViewModelProvider(add)[BookReplyManagerViewModel::class.java]
        vm.addBook(mapOf("book_name" to "数学分析新编", "author" to "周远", "press_id" to 1, "ISBN" to "9787000009999"))
        // Waits until the ViewModel has posted a result for the add request.
        StartPath.await { vm.addBookData.value != null }
        assertEquals(true, vm.addBookData.value?.success != null)

        // keyOpenId names the reply, R1, that the replacement is for.
        val replace = Robolectric.buildActivity(UserSelfReplaceBookActivity::class.java,
            Intent(add, UserSelfReplaceBookActivity::class.java).putExtra("keyOpenId", "R1")).setup().get()
        replace.binding.edSearch.setText("9787000009999")
        replace.binding.tvSearch.performClick()
        val rows = replace.binding.rvBookList
        // Waits for a single row whose title is the book just added.
        StartPath.await { rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.tvBookName)?.text == "数学分析新编" }
        assertEquals("数学分析新编", rows.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
    }

    @Test
    fun aBookAddedForTheTeachersSchoolOnlyIsSentAsSuch() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val add = Robolectric.buildActivity(BookReplyAddBookActivity::class.java).setup().get()
        add.binding.clBookName.setItemDetails("数学分析新编")
        add.binding.clBookAuthor.setItemDetails("周远")
        add.binding.clBookIsbn.setItemDetails("9787000009999")
        // the press as the press picker hands it back
        BookReplyAddBookActivity::class.java.getDeclaredField("pressId").apply { isAccessible = true }.setInt(add, 1)
        add.binding.ivOnlyCurrentSchoolUsed.performClick()
        // the submit button's click interval is shared by all screens and kept from earlier tests
        Class.forName("com.dylanc.longan.LonganKt").getDeclaredField("lastSharedClickTime").apply { isAccessible = true }.setLong(null, 0L)
        add.binding.tvSubmit.performClick()
        // The screen finishes once the backend has accepted the book.
        StartPath.await { add.isFinishing }

        // Reads the private store of the backend that TestTeacherApplication runs.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get((RuntimeEnvironment.getApplication() as TestTeacherApplication).server)
        val books = store.javaClass.getDeclaredMethod("all", String::class.java).apply { isAccessible = true }.invoke(store, "books") as List<*>
        // The newest saved book must carry is_school_use 1. On failure, the message shows the
        // whole record.
        assertTrue(books.last().toString(), books.last().toString().contains("\"is_school_use\":1"))
    }

    @Test
    fun aPendingReplyIsAnsweredWithTheTeachersOwnBook() {
        Screens.logIn()
        // R1 is pending: its row offers the answers, 自行替换 among them
        val row = replyRow()
        // R1 is pending, so its row shows the self-replace action.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvSelfReplace).visibility)
        row.findViewById<View>(R.id.tvSelfReplace).performClick()
        // Picks up the screen that the click started.
        val replace = StartPath.next(UserSelfReplaceBookActivity::class.java)
        replace.binding.edSearch.setText("9787000000002")
        replace.binding.tvSearch.performClick()
        // Searching by ISBN must return exactly one book before its row is tapped.
        StartPath.await { (replace.binding.rvBookList.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        Screens.rows(replace.binding.rvBookList, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Confirms the replacement in the dialog that the row tap opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        StartPath.await { replace.isFinishing }

        // A newly opened manager, so the row shows the reply as the backend now holds it.
        val again = replyRow()
        // The processing plan shows the chosen book's name and then its ISBN on a second line.
        assertEquals("替换教材：高等数学（下册）\n9787000000002", again.findViewById<TextView>(R.id.tvProcessingPlan).text.toString())
        assertEquals("自选替换", again.findViewById<TextView>(R.id.tvReviewStatus).text.toString())
    }

    @Test
    fun thePendingFilterListsOnlyThePendingReply() {
        Screens.logIn()
        val manager = Screens.open(BookReplyManagerActivity::class.java)
        // Re-reads the adapter's data on every call, so the awaits see updates.
        val rows = { (manager.binding.rvList.adapter as BaseQuickAdapter<*, *>).data }
        StartPath.await { rows().size == 2 }
        manager.binding.tvScreen.performClick()
        // The intent the manager used to open the filter screen for a result.
        val asked = shadowOf(manager).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(BookReplyScreenActivity::class.java, asked).setup().get()
        val vm = ViewModelProvider(screen)[BookReplyManagerViewModel::class.java]
        // Waits until the filter options have loaded, because the selection below indexes into
        // them.
        StartPath.await { vm.screenParentData.value?.success != null }
        // what picking 待处理 (code 0), the status menu's first item, does
        vm.screenParentData.value!!.success!!.auditList.selectPos = 0
        screen.binding.tvConfirm.performClick()
        // Two separately built activities are not linked, so the filter screen's result is handed
        // back to the manager by hand.
        shadowOf(manager).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // After the status filter, only R1, the pending reply, remains.
        StartPath.await { rows().size == 1 }
        assertEquals(listOf("R1"), rows().map { (it as BookReplyListItemBean).ids })
    }

    /** R1's row in a newly opened manager, once the list has loaded (after the refresh animation). */
    private fun replyRow(): View {
        // Each call opens a new manager, so the rows reflect the backend's current state.
        val list = Screens.open(BookReplyManagerActivity::class.java).binding.rvList
        StartPath.await { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // Position 0 is R1's row.
        return Screens.rows(list, 2).findViewHolderForAdapterPosition(0)!!.itemView
    }
}
