/*
 * Opens the return-request screen, waits until its list of return reasons has arrived, then taps
 * the cause field. It checks that the dialog's list holds two reasons and that picking the first
 * one writes its text into the field.
 */
package com.fenvonix.student.ui.mine.student

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The student's book-return screen, started with the program's component: its reasons come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplyForReturnBookActivityTest {

    @Test
    fun theChosenReturnReasonIsShown() {
        val screen = Robolectric.buildActivity(ApplyForReturnBookActivity::class.java).setup().get()
        // The reasons come from a network reply on another thread. The loop therefore drains the
        // main looper and sleeps in turns, and gives up after ten seconds if codeTableList stays
        // empty.
        val end = System.currentTimeMillis() + 10_000
        while (screen.codeTableList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val cause = screen.findViewById<TextView>(R.id.tvCause)
        // The click handler is called directly with the cause view, the same path a tap on it
        // takes.
        screen.onItemClick(cause)
        shadowOf(Looper.getMainLooper()).idle()

        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.codeTableList)
        assertEquals(2, reasons.adapter!!.itemCount)
        reasons.getChildAt(0).performClick()
        assertEquals("课程取消", cause.text.toString())
    }
}
