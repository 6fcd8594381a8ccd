package com.fenvonix.teacher.ui.pay

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pay page and the teacher's orders, with the program's component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {

    @Before
    fun logIn() = Screens.logIn()

    @Test
    fun thePayPageShowsTheGoodsAndItsPrice() {
        val screen = Screens.open(CxPayActivity::class.java) { putExtra(CxPayActivity.KEY_GOODS_ID, 1) }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        assertEquals("线性代数（数字教材）", screen.binding.tvBookName.text.toString())
        assertEquals("¥29.0", screen.binding.tvGoodsPrice.text.toString())
    }

    @Test
    fun bothPayWaysCanBeTappedAndChoosingAlipayPaysWithIt() {
        val screen = Screens.open(CxPayActivity::class.java) { putExtra(CxPayActivity.KEY_GOODS_ID, 1) }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        for (way in listOf(screen.binding.clWeCatPay, screen.binding.clAliPay)) assertTrue(way.isShown && way.height > 0)
        screen.binding.clAliPay.performClick()
        screen.binding.btnPayConfirm.performClick()
        val vm = ViewModelProvider(screen)[CxPayViewModel::class.java]
        Screens.waitFor { vm.payInfo.value?.success != null }
        assertEquals(2, vm.payInfo.value!!.success!!.payType)
    }

    @Test
    fun theOrdersPageListsTheTeachersDigitalBookOrders() {
        val screen = Screens.open(UserOrderActivity::class.java)
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is DigitalBookOrderFragment } }
        val orders = screen.supportFragmentManager.fragments.filterIsInstance<DigitalBookOrderFragment>().first()
        val list = Screens.rows(orders.binding.rvList, 2)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("线性代数（数字教材）", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
    }
}
