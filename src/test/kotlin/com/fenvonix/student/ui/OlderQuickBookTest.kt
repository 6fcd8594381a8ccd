/*
 * Exercises the quick-book flash screens under Robolectric against the application's backend: the
 * paged feed, the single-flash page, the "more" list and the sample-book request form. Tests that
 * call the network through RetrofitClient first clear its cached instance and set the login flag
 * and user id, then start the activity and poll the main looper until the rows are laid out. The
 * comment tests follow one fixed order: open the comment panel, send a comment, mark it for reply,
 * send a reply, and then like that reply. Each step waits on the views the previous step fills.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.fenvonix.student.R
import com.fenvonix.student.ui.activity.homepage.teacher.flash.MoreFlashActivity
import com.fenvonix.student.ui.activity.quickbook.FlashPlayActivity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.ui.activity.quickbook.StyleBookApplyActivity
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.network.api.RetrofitClient
import com.dueeeke.videoplayer.player.VideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The quick-book feed, started from the home page's flash list with the program's component and filled from the
 * backend stand-in: the presses' flashes one page each, newest first; a like counts up on the page, and on a reply.
 */
@RunWith(RobolectricTestRunner::class)
class OlderQuickBookTest {

    /**
     * Checks done between main-looper idles with 10 ms sleeps, stopping after 10 seconds without
     * failing, and idles once more so callbacks posted at the end also run.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the text of a child TextView as a String; a missing id throws rather than returning
     * empty.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun feedShowsThePressesFlashesAndCountsALike() {
        // The screen's RetrofitClient is a static singleton that keeps the base URL of the stand-in it first met; each
        // test's application starts its own stand-in, so the client is made anew for this one.
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The login flag and user id are set before the screen starts, for a logged-in user 1.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), QuickBookActivity::class.java)
            .putExtra("start_type", "1").putExtra("cur_flash_page", "1").putExtra("cur_index", "0")
        val screen = Robolectric.buildActivity(QuickBookActivity::class.java, intent).setup().get()
        val feed = screen.findViewById<RecyclerView>(R.id.tiktokRecycler)
        // childCount only rises once the data has arrived and RecyclerView has laid out a page, so
        // it signals both.
        idleUntil { feed.childCount > 0 }
        // The adapter holds two flashes, but only the first laid-out page is checked.
        assertEquals(2, feed.adapter!!.itemCount)
        val page = feed.getChildAt(0)
        assertEquals("概率论与数理统计", page.text(R.id.item_video_name))
        assertEquals("@明川大学出版社", page.text(R.id.item_video_author))
        // The like count starts at 0, so the single click below must raise it to exactly 1.
        assertEquals("0", page.text(R.id.item_like_text))

        page.findViewById<View>(R.id.like_layout).performClick()
        // The count is re-read from the same page view, which is updated in place after the like
        // request returns.
        idleUntil { page.text(R.id.item_like_text) == "1" }
        assertEquals("1", page.text(R.id.item_like_text))
    }

    @Test
    fun likingTheFirstReplyLikesThatReply() {
        // Reset as in the first test, because each test runs with a fresh application.
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), QuickBookActivity::class.java)
            .putExtra("start_type", "1").putExtra("cur_flash_page", "1").putExtra("cur_index", "0")
        val screen = Robolectric.buildActivity(QuickBookActivity::class.java, intent).setup().get()
        val feed = screen.findViewById<RecyclerView>(R.id.tiktokRecycler)
        idleUntil { feed.childCount > 0 }
        // a comment on the flash, then a reply to it, both written in the screen's input box
        feed.getChildAt(0).findViewById<View>(R.id.comment_layout).performClick()
        // The bottom bar opens a popup window that holds the input box; Robolectric's
        // latestPopupWindow is used to reach it.
        screen.findViewById<View>(R.id.bottom_drag_comment_layout).performClick()
        // The same content view is used again for the reply, so the test relies on the screen
        // reusing this popup.
        val input = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        input.findViewById<EditText>(R.id.dialog_comment_et).setText("讲得清楚")
        input.findViewById<View>(R.id.dialog_comment_bt).performClick()
        val comments = screen.findViewById<RecyclerView>(R.id.commentRecycler)
        idleUntil { comments.childCount > 0 }
        // Marks the first comment as the target, so the second send below goes in as a reply to
        // it.
        comments.getChildAt(0).findViewById<View>(R.id.comment_reply).performClick()
        screen.findViewById<View>(R.id.right_drag_comment_layout).performClick()
        input.findViewById<EditText>(R.id.dialog_comment_et).setText("同意")
        input.findViewById<View>(R.id.dialog_comment_bt).performClick()
        val replies = screen.findViewById<RecyclerView>(R.id.replyRecycler)
        idleUntil { replies.childCount > 1 } // the head comment, then the reply

        replies.getChildAt(1).findViewById<View>(R.id.reply_add_like).performClick()
        // Waits on the reply row's own count view, because the number changes only after the like
        // request returns.
        idleUntil { replies.getChildAt(1).text(R.id.reply_like_num) == "1" }
        assertEquals(listOf("同意", "1"), listOf(R.id.reply_content, R.id.reply_like_num).map { replies.getChildAt(1).text(it) })
    }

    @Test
    fun likingTheFirstReplyOnTheFlashPageLikesThatReply() {
        RetrofitClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // The same comment-and-reply sequence as the feed test, but on the single-flash screen,
        // which is opened by flashId.
        val intent = Intent(RuntimeEnvironment.getApplication(), FlashPlayActivity::class.java).putExtra("flashId", "1")
        val screen = Robolectric.buildActivity(FlashPlayActivity::class.java, intent).setup().get()
        val flash = screen.findViewById<ViewGroup>(R.id.flash_view)
        idleUntil { flash.getChildAt(0) is VideoView<*> } // the flash's details have come
        screen.findViewById<View>(R.id.comment_layout).performClick()
        screen.findViewById<View>(R.id.bottom_drag_comment_layout).performClick()
        val input = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        input.findViewById<EditText>(R.id.dialog_comment_et).setText("讲得清楚")
        input.findViewById<View>(R.id.dialog_comment_bt).performClick()
        val comments = screen.findViewById<RecyclerView>(R.id.commentRecycler)
        idleUntil { comments.childCount > 0 }
        comments.getChildAt(0).findViewById<View>(R.id.comment_reply).performClick()
        screen.findViewById<View>(R.id.right_drag_comment_layout).performClick()
        input.findViewById<EditText>(R.id.dialog_comment_et).setText("同意")
        input.findViewById<View>(R.id.dialog_comment_bt).performClick()
        val replies = screen.findViewById<RecyclerView>(R.id.replyRecycler)
        idleUntil { replies.childCount > 1 } // the head comment, then the reply

        replies.getChildAt(1).findViewById<View>(R.id.reply_add_like).performClick()
        idleUntil { replies.getChildAt(1).text(R.id.reply_like_num) == "1" }
        assertEquals(listOf("同意", "1"), listOf(R.id.reply_content, R.id.reply_like_num).map { replies.getChildAt(1).text(it) })
    }

    @Test
    fun morePageListsTheFlashesNewestFirst() {
        val screen = Robolectric.buildActivity(MoreFlashActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.flashRecycle)
        // Waiting for more than one row lets the assertion read every laid-out row, so an extra or
        // missing flash fails it.
        idleUntil { list.childCount > 1 }
        assertEquals(listOf("概率论的第一堂课", "三分钟看懂线性代数"), (0 until list.childCount).map { list.getChildAt(it).text(R.id.tvName) })
    }

    @Test
    fun aSampleBookIsAskedForUpToItsOwnLimit() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // 线性代数, whose samples go at most 2 to a request
        val intent = Intent(RuntimeEnvironment.getApplication(), StyleBookApplyActivity::class.java).putExtra(StyleBookApplyActivity.ISBN, "9787000000003")
        val screen = Robolectric.buildActivity(StyleBookApplyActivity::class.java, intent).setup().get()
        idleUntil { screen.findViewById<TextView>(R.id.style_book_name).text.toString() == "线性代数" }
        // Three taps against a limit of 2: the count must stop at 2 instead of reaching 3.
        repeat(3) { screen.findViewById<View>(R.id.style_book_add).performClick() }
        assertEquals("2", screen.findViewById<TextView>(R.id.style_book_count).text.toString())
    }
}
