/*
 * Hands the pay screen a pay response with error code -2 and checks that exactly one value,
 * "load", is posted on the bus channel "weCatPay".
 */
package com.fenvonix.student.wxapi

import android.os.Looper
import com.drarero.base.utils.LiveDataBus
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun payResultTellsTheOrderScreensToRecheck() {
        // Built without setup(), since the test calls onResp directly and needs no lifecycle.
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).get()
        val received = mutableListOf<Any>()
        LiveDataBus.with("weCatPay").observeForever { received.add(it) }

        activity.onResp(PayResp().apply { errCode = -2 })
        // Drains the main looper so that a value posted to the bus reaches the observer before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("load"), received)
    }
}
