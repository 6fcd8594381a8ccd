package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenvonix.student.R
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity
import com.fenvonix.teacher.config.KVManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The gift-pack order details screen of the older versions, started with the program's component and filled from
 * the backend stand-in: the seeded free pack waits to be picked up; once its receipt is confirmed it shows received.
 */
@RunWith(RobolectricTestRunner::class)
class OlderGiftTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun giftPackDetailsShowThePackAndItsReceipt() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftPacksOrderDetailsActivity::class.java).putExtra("dataId", 1)
        val controller = Robolectric.buildActivity(GiftPacksOrderDetailsActivity::class.java, intent).setup()
        val screen = controller.get()
        val state = { screen.findViewById<TextView>(R.id.tvOrderState)?.text?.toString() }
        idleUntil { state() != null }
        assertEquals("高等数学教材礼包", screen.findViewById<TextView>(R.id.tvEGiftPacksName).text.toString())
        assertEquals("待领取", state())
        val confirm = screen.findViewById<TextView>(R.id.tvConfirmReceive)
        assertEquals("确认领取", confirm.text.toString())

        confirm.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        idleUntil { screen.vm.confirmData.value != null }
        controller.pause().stop().restart().start().resume()
        idleUntil { state() == "已领取" }
        assertEquals("已领取", state())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.clConfirmReceive).visibility)
    }
}
