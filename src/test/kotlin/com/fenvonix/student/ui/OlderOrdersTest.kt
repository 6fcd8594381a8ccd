package com.fenvonix.student.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.R
import com.fenvonix.student.ui.mine.OrderOrderedFragment
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity
import com.fenvonix.student.ui.student.evaluation.HaveEvaluationDetailsActivity
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsActivity
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.network.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The student's orders screen, filled from the backend stand-in, and the evaluation details screens, which open
 * through their data bindings.
 */
@RunWith(RobolectricTestRunner::class)
class OlderOrdersTest {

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
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        // The older screens' RetrofitManager is a static singleton that keeps the base URL of the stand-in it first
        // met; each test's application starts its own stand-in, so the manager is made anew for this one.
        RetrofitManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val screen = Robolectric.buildActivity(StudentOrder2Activity::class.java).setup().get()
        idleUntil { screen.supportFragmentManager.fragments.any { it is OrderOrderedFragment && it.view != null } }
        val page = screen.supportFragmentManager.fragments.first { it is OrderOrderedFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.orderRecycler)
        val orders = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { orders.data.isNotEmpty() }
        assertEquals(1, orders.data.size)
        assertEquals("高等数学（上册）", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
    }

    @Test
    fun evaluationDetailsScreensOpenThroughTheirBindings() {
        val need = Robolectric.buildActivity(NeedEvaluationDetailsActivity::class.java).setup().get()
        assertEquals("0.0", need.findViewById<TextView>(R.id.tvRatingAllScore).text.toString())
        val have = Robolectric.buildActivity(HaveEvaluationDetailsActivity::class.java).setup().get()
        assertEquals("0.0", have.findViewById<TextView>(R.id.tvEvaluationScore).text.toString())
    }

    @Test
    fun evaluationDetailsListTheSchoolsRatingItemsForTheBook() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val book = BookNeedEvaluationBean(1, "高等数学（上册）", "", "高等数学", null, "", 1)
        val list = Robolectric.buildActivity(AllEvaluationActivity::class.java).setup().get()
        NeedEvaluationDetailsActivity.start(list, 3, book)
        val intent = shadowOf(list).nextStartedActivity
        val screen = Robolectric.buildActivity(NeedEvaluationDetailsActivity::class.java, intent).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvRating)
        idleUntil { rows.childCount == 4 }
        assertEquals("1.内容科学准确", rows.getChildAt(0).findViewById<TextView>(R.id.tvRatingTitle).text.toString())
    }
}
