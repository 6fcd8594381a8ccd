/*
 * Runs the student's order, mail-address and evaluation screens against the test application's
 * BackendServer and follows each flow through the screens it touches. Tests mark the user as
 * logged in through KVManager, with login_state true and userId 1. Before opening the orders
 * screen they clear RetrofitManager's static instance by reflection. Changes made on one screen
 * are checked by building a fresh screen afterwards, since ordersTab creates a new
 * StudentOrder2Activity on each call. Async results are awaited by polling the main looper, either
 * with idleUntil or with the Screens and StartPath helpers.
 */
package com.fenvonix.student.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.bean.mine.student.OrderType2
import com.fenvonix.student.bean.mine.student.Other
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.R
import com.fenvonix.student.ui.mine.OrderAllFragment
import com.fenvonix.student.ui.mine.OrderIssuedFragment
import com.fenvonix.student.ui.mine.OrderOrderedFragment
import com.fenvonix.student.ui.mine.OrderSpendFragment
import com.fenvonix.student.ui.mine.student.ApplyForReturnBookActivity
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity
import com.fenvonix.student.ui.student.StudentPostAddressActivity
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsActivity
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsActivity
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The student's orders screen, filled from the backend stand-in (a paid order received, then returned with a reason),
 * her mail address (chosen, shown again, deleted), and the evaluation details screens, which open through their data bindings (an evaluation submitted).
 */
@RunWith(RobolectricTestRunner::class)
class OlderOrdersTest {

    /**
     * Polls up to 10_000 ms, idling the main looper and sleeping 10 ms per round. A final idle
     * flushes work posted as the condition turns true. On timeout it returns without failing, so
     * the next assertion reports the problem.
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
    fun studentOrdersListTheBooksTheStudentHasOrdered() {
        // These two keys make the screens treat user 1 as logged in.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // The older screens' RetrofitManager is a static singleton that keeps the base URL of the stand-in it first
        // met; each test's application starts its own stand-in, so the manager is made anew for this one.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val screen = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get()
        // ViewPager2 creates its fragments after setup(), so the test waits until
        // OrderOrderedFragment exists and has a view.
        idleUntil { screen.supportFragmentManager.fragments.any { it is OrderOrderedFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.first { it is OrderOrderedFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.orderRecycler)
        val orders = list.adapter as BaseQuickAdapter<*, *>
        // The adapter starts empty and fills once the order request returns.
        idleUntil { orders.data.isNotEmpty() }
        // Exactly one order is expected on this tab for user 1.
        assertEquals(1, orders.data.size)
        assertEquals("高等数学（上册）", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
        // the school mails the books: the mail-address line shows and opens the student's mail address
        assertEquals("教材邮寄：请填写邮寄地址", screen.findViewById<TextView>(R.id.tvMaliAddress).text.toString())
        // Clicking the mail-address line must start StudentPostAddressActivity, checked by the
        // started intent's class name.
        screen.findViewById<View>(R.id.tvMaliAddress).performClick()
        assertEquals(StudentPostAddressActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun evaluationDetailsScreensOpenThroughTheirBindings() {
        // Built with no intent extras, both detail screens still inflate and show a score of
        // "0.0".
        val need = Robolectric.buildActivity(NeedEvaluationDetailsActivity::class.java).setup().get()
        assertEquals("0.0", need.findViewById<TextView>(R.id.tvRatingAllScore).text.toString())
        val have = Robolectric.buildActivity(HaveEvaluationDetailsActivity::class.java).setup().get()
        assertEquals("0.0", have.findViewById<TextView>(R.id.tvEvaluationScore).text.toString())
    }

    @Test
    fun evaluationDetailsListTheSchoolsRatingItemsAndSubmitTheEvaluation() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // A single book to evaluate, passed to start() below together with 3.
        val book = BookNeedEvaluationBean(1, "高等数学（上册）", "", "高等数学", null, "", 1)
        val list = Robolectric.buildActivity(AllEvaluationActivity::class.java).setup().get()
        NeedEvaluationDetailsActivity.start(list, 3, book)
        // The intent recorded from start() carries the book into the details screen.
        val intent = shadowOf(list).nextStartedActivity
        val screen = Robolectric.buildActivity(NeedEvaluationDetailsActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvRating)
        // Waits until all four rating items have been laid out as rows.
        idleUntil { rows.childCount == 4 }
        assertEquals("1.内容科学准确", rows.getChildAt(0).findViewById<TextView>(R.id.tvRatingTitle).text.toString())
        // five stars on every item: full marks, 优秀, and the evaluation goes in and leaves the list to evaluate
        Screens.rows(rows, 4)
        (0 until 4).map { rows.getChildAt(it).findViewById<RatingBar>(R.id.ratingBar) }.forEach { it.rating = 5f }
        assertEquals("优秀", screen.findViewById<TextView>(R.id.tvScoreCategory).text.toString())
        // The confirm button in the top bar submits the evaluation; once the submit completes, the
        // screen finishes.
        screen.findViewById<View>(R.id.top_bar_right_ok).performClick()
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // A new AllEvaluationActivity reloads from the server. Its need-evaluation tab is expected
        // to read "待评价" once loading ends.
        val tab = Robolectric.buildActivity(AllEvaluationActivity::class.java).setup().get().findViewById<TextView>(R.id.tvNeedEvaluation)
        idleUntil { tab.text.toString() == "待评价" }
        assertEquals("待评价", tab.text.toString())
    }

    /** The orders screen on its tab [index], once that tab's page [T] shows its list. */
    private inline fun <reified T : Fragment> ordersTab(index: Int): RecyclerView {
        // A new activity on each call, so the tab's list reflects the server's state at the time
        // of the call rather than a cached page.
        val screen = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get()
        // Switching the ViewPager2 page is what makes it create the fragment for this tab.
        screen.findViewById<ViewPager2>(R.id.viewPage).currentItem = index
        // T is reified so that `is T` can pick out the tab's fragment type among all the fragments
        // in the manager.
        idleUntil { screen.supportFragmentManager.fragments.any { it is T && it.view != null } }
        val list = screen.supportFragmentManager.fragments.first { it is T }.requireView().findViewById<RecyclerView>(R.id.orderRecycler)
        // Returns the list once Screens.rows has at least one row shown, so callers can use
        // getChildAt(0) right away.
        return Screens.rows(list, 1)
    }

    @Test
    fun aPaidOrderIsReceivedAndThenReturnedWithAReason() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // Clears the static RetrofitManager so it is built again for this test's server.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val toHandOut = ordersTab<OrderSpendFragment>(2)
        // On tab 2 the first order's operation button confirms receipt; the dialog's right button
        // accepts.
        toHandOut.getChildAt(0).findViewById<View>(R.id.tvOperation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        // Reads status_name from the adapter data, not the view, and waits until the receipt is
        // recorded as "已领取".
        idleUntil { ((toHandOut.adapter as BaseQuickAdapter<*, *>).data[0] as Other).status_name == "已领取" }

        // The received order should now appear on tab 3 as the lower volume of the same book.
        val handedOut = ordersTab<OrderIssuedFragment>(3)
        assertEquals("高等数学（下册）", handedOut.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
        handedOut.getChildAt(0).findViewById<View>(R.id.tvOperation).performClick()
        // The operation button on tab 3 opens the return form, which StartPath.next returns as a
        // built activity.
        val apply = StartPath.next(ApplyForReturnBookActivity::class.java)
        apply.findViewById<View>(R.id.tvCause).performClick()
        // The reason picker is a dialog with a list of two entries; the second is chosen.
        val reasons = Screens.rows(ShadowDialog.getLatestDialog().findViewById(R.id.codeTableList), 2)
        reasons.getChildAt(1).performClick()
        // The chosen entry's text must appear on the reason field.
        assertEquals("已有此书", apply.findViewById<TextView>(R.id.tvCause).text.toString())
        apply.findViewById<EditText>(R.id.edInput).setText("已从学长处得到此书")
        apply.findViewById<View>(R.id.btnSubmit).performClick()
        // The form finishes once its submit request succeeds.
        idleUntil { apply.isFinishing }
        // A fresh tab 3 shows the same order, now with the status "退书审核中".
        val returned = ordersTab<OrderIssuedFragment>(3)
        assertEquals("退书审核中", returned.getChildAt(0).findViewById<TextView>(R.id.tvOrderState).text.toString())
    }

    @Test
    fun aCancelledReservationShowsItsPriceInTheAllOrdersListOnRefresh() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Tab 5 holds all orders; its first row is the reservation.
        val all = ordersTab<OrderAllFragment>(5)
        // the reservation (order_type 2) shows no price
        assertEquals(View.INVISIBLE, all.getChildAt(0).findViewById<View>(R.id.tvMoney).visibility)
        // Tab 0 lists reservations; cancelling the only one should leave its list empty.
        val reserved = ordersTab<OrderOrderedFragment>(0)
        reserved.getChildAt(0).findViewById<View>(R.id.tvOperation).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        idleUntil { (reserved.adapter as BaseQuickAdapter<*, *>).data.isEmpty() }
        // pulled down, the all-orders list shows the cancelled order, its price on the same row view again
        (all.parent as SmartRefreshLayout).autoRefresh()
        // The same adapter is read after the refresh, and its first entry is expected to be the
        // cancelled reservation.
        val orders = all.adapter as BaseQuickAdapter<*, *>
        // This loop uses idleFor(100 ms) rather than idle(), so the looper clock moves forward and
        // delayed tasks, such as the refresh layout's timed steps, also run.
        val end = System.currentTimeMillis() + 10_000
        // The loop ends once the first entry's status becomes "已取消", or after 10_000 ms.
        while ((orders.data[0] as OrderType2).status_name != "已取消" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Waits for two rows to be laid out again, so row 0 is the view bound to the refreshed
        // data.
        Screens.rows(all, 2)
        assertEquals("已取消", all.getChildAt(0).findViewById<TextView>(R.id.tvOrderState).text.toString())
        // The row view that hid the price for the reservation must show it again for the cancelled
        // order.
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById<View>(R.id.tvMoney).visibility)
    }

    @Test
    fun aChosenMailAddressIsShownAgainAndDeleted() {
        Screens.logIn()
        // The user starts with no mail address, so the empty-address panel becomes visible.
        val screen = Screens.open(StudentPostAddressActivity::class.java)
        val none = screen.findViewById<View>(R.id.clUnSubmitAddress)
        Screens.waitFor { none.visibility == View.VISIBLE }
        none.performClick()
        // Clicking the panel starts the address picker for a result; the recorded request carries
        // the intent used to build it.
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(UserAddressActivity::class.java, request.intent).setup().get()
        // The picker lists two addresses, and the second one is chosen.
        Screens.rows(picker.findViewById(R.id.addressRecycler), 2).getChildAt(1).performClick()
        // Hands the picker's result code and intent back to the address screen, as the system
        // would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        screen.findViewById<View>(R.id.btnSubmitAddress).performClick()
        // Submitting asks for confirmation; the right button confirms, and the screen finishes
        // after saving.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        Screens.waitFor { screen.isFinishing }

        // A new screen must load the saved address from the server.
        val again = Screens.open(StudentPostAddressActivity::class.java)
        val address = again.findViewById<TextView>(R.id.tvUserAddress)
        Screens.waitFor { address.text.endsWith("湖滨小区3栋") }
        // Name and phone are shown on one line, separated by two spaces.
        assertEquals("林晓  13800000001", again.findViewById<TextView>(R.id.tvUserNameAndPhone).text.toString())
        // the orders screen's mail line now says where the books go
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // A fresh orders screen reads the saved address for its mail line.
        val line = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get().findViewById<TextView>(R.id.tvMaliAddress)
        idleUntil { line.text.startsWith("教材邮寄至") }
        assertEquals("教材邮寄至：湖滨小区3栋", line.text.toString())
        // Deleting, then confirming, brings the empty-address panel back.
        again.findViewById<View>(R.id.tvDeleteAddress).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        Screens.waitFor { again.findViewById<View>(R.id.clUnSubmitAddress).visibility == View.VISIBLE }
    }

    @Test
    fun aPostedTabRequestOpensTheOrdersOnThatTabOnce() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Posted as sticky before the activity exists, so the activity still receives it when it
        // registers.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(com.fenvonix.student.bean.eventbus.OrderTabSelectData(2))
        try {
            val screen = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get()
            // The posted value 2 selects the third tab.
            assertEquals(2, screen.findViewById<ViewPager2>(R.id.viewPage).currentItem)
            // opened again later without a new request, it starts on the first tab
            val again = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get()
            // The second screen opens on tab 0, which shows the request is used once and not kept
            // for later screens.
            assertEquals(0, again.findViewById<ViewPager2>(R.id.viewPage).currentItem)
        } finally {
            // Sticky events stay on the default EventBus, so they are cleared here even if an
            // assertion fails.
            org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
        }
    }
}
