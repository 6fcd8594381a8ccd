package com.fenvonix.student.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvonix.student.R
import com.fenvonix.student.adapter.MyGiftPacksListAdapter
import com.fenvonix.student.ui.mine.PurchasedResourcesGiftPackFragment
import com.fenvonix.teacher.ui.pay.CxPayViewModel
import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.MainV2Activity
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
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
 * The gift-pack order details screen of the older versions, started with the program's component and filled from
 * the backend stand-in: the seeded free pack waits to be picked up; once its receipt is confirmed it shows received. A
 * pack reserved from its pay screen waits for payment on its order page. The e-book and applied packs show their
 * pages with 去领取 and 立即订阅.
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

    @Test
    fun theEbookAndAppliedPacksOpenTheirPagesWithTheirWordedButtons() {
        KVManager.put("login_state", true)
        KVManager.put("userId", 1)
        fun open(id: Int) = Robolectric.buildActivity(GiftPacksOrderDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GiftPacksOrderDetailsActivity::class.java).putExtra("dataId", id)).setup().get()
        // the button's word stands on its plate, in the plate's bounds
        fun worded(button: View, word: String) = button.isShown && button.height > 0 && (button.parent as ViewGroup).let { p ->
            (0 until p.childCount).map { p.getChildAt(it) }.any { it is TextView && it.text.toString() == word && it.width == button.width }
        }
        val ebook = open(2)
        idleUntil { ebook.findViewById<View>(R.id.ivGotoReceive)?.let { worded(it, "去领取") } == true }
        assertEquals("教师电子书礼包", ebook.findViewById<TextView>(R.id.tvEGiftPacksName).text.toString())
        assertTrue(worded(ebook.findViewById(R.id.ivGotoReceive), "去领取"))
        val applied = open(3)
        idleUntil { applied.findViewById<View>(R.id.ivGotoSubscribe)?.let { worded(it, "立即订阅") } == true }
        assertEquals("机械制图样书申请礼包", applied.findViewById<TextView>(R.id.tvGiftPacksName).text.toString())
        assertTrue(worded(applied.findViewById(R.id.ivGotoSubscribe), "立即订阅"))
    }

    @Test
    fun aRecycledRowShowsTheWordOfThePackBoundToIt() {
        Screens.logIn()
        val main = Screens.open(MainV2Activity::class.java)
        val page = PurchasedResourcesGiftPackFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the seeded packs, newest first: the applied pack on top shows no word, the free pack last 确认领取
        val list = Screens.rows(page.requireView().findViewById(R.id.rvOrder), 3)
        val word = { list.getChildAt(0).findViewById<TextView>(R.id.tvOtherStake) }
        assertEquals(View.GONE, word().visibility)

        // bound again the other way round, the top row (recycled) holds the free pack and shows its word
        val adapter = list.adapter as MyGiftPacksListAdapter
        adapter.setNewInstance(adapter.data.reversed().toMutableList())
        Screens.rows(list, 3)
        assertEquals("确认领取", word().text.toString())
        assertEquals(View.VISIBLE, word().visibility)
    }

    @Test
    fun aReservedPackWaitsForPaymentOnItsOrderPage() {
        Screens.logIn()
        val main = Screens.open(MainV2Activity::class.java)
        // the mailed pack in its first spec, to an address of the user's, paid for by Alipay (nothing gets paid)
        GiftPacksPayActivity.start(main, 1, 12, 2, 0, 0)
        val pay = StartPath.next(GiftPacksPayActivity::class.java)
        pay.findViewById<View>(R.id.tvChooseAddress).performClick()
        val request = shadowOf(pay).nextStartedActivityForResult
        val addresses = Robolectric.buildActivity(UserAddressActivity::class.java, request.intent).setup().get()
        Screens.rows(addresses.findViewById(R.id.addressRecycler), 1).getChildAt(0).performClick()
        shadowOf(pay).receiveResult(request.intent, shadowOf(addresses).resultCode, shadowOf(addresses).resultIntent)
        pay.findViewById<View>(R.id.clAliPay).performClick()
        pay.findViewById<View>(R.id.btnPayConfirm).performClick()
        val vm = ViewModelProvider(pay)[CxPayViewModel::class.java]
        Screens.waitFor { vm.submitGiftBagOrderData.value?.success != null }

        // the packs taken, newest first: its order page waits for payment, counting down to the deadline
        val page = PurchasedResourcesGiftPackFragment.newInstance()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        Screens.rows(page.requireView().findViewById(R.id.rvOrder), 2).getChildAt(0).performClick()
        val order = StartPath.next(GiftPacksOrderDetailsActivity::class.java)
        val state = { order.findViewById<TextView>(R.id.tvOrderState)?.text?.toString() }
        idleUntil { state() != null }
        assertEquals("待支付", state())
        assertTrue(order.findViewById<TextView>(R.id.tvOrderCloseTime).text.startsWith("剩余支付时间"))

        // cancelled from its order page, the page shows it cancelled
        order.findViewById<View>(R.id.tvCancelOrder).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        idleUntil { state() == "已取消" }
        assertEquals("已取消", state())
    }
}
