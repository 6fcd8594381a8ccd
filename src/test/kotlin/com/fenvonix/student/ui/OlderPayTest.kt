/*
 * Opens the book pay screen for good 4 as logged-in user 1 and checks the goods name, postage,
 * total and delivery line that arrive asynchronously. The loop pumps the main looper until the
 * goods name is filled or 10 seconds pass, then idles once more for late work.
 */
package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.ui.pay.CxPayBookActivity
import com.fenvonix.teacher.config.KVManager
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The older book pay screen, started with the program's component and filled from the backend stand-in: the paper
 * book's price with its postage, and the user's default address to send it to.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPayTest {

    @Test
    fun bookPayShowsPriceWithPostageAndTheDefaultAddress() {
        // Written before setup() so that both values are in place when the screen starts.
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), CxPayBookActivity::class.java)
            .putExtra("keyGoodId", 4).putExtra("keyGoodPayType", PayType.BOOK as Serializable)
        val screen = Robolectric.buildActivity(CxPayBookActivity::class.java, intent).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        val end = System.currentTimeMillis() + 10_000
        while (text(R.id.tvGoodsName).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("高等数学（上册）纸质书", text(R.id.tvGoodsName))
        assertEquals("¥8.00", text(R.id.tvFreightPrice))
        // The total includes the ¥8.00 postage, so the book alone costs ¥40.00 (40 + 8 = 48).
        assertEquals("¥48.00", text(R.id.tvTotal))
        assertEquals("林晓  13800000001", text(R.id.tvUserNameAndPhone))
    }
}
