package com.fenvonix.teacher.ui.pay

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvonix.student.R
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsActivity
import com.fenvonix.teacher.ui.mine.purchased.BookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.EpubBookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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

    /** Confirms the pay page with Alipay, which pays nothing: the order is made and stays unpaid. */
    private fun orderUnpaid(pay: CxPayActivity) {
        Screens.waitFor { pay.binding.tvBookName.text.isNotEmpty() }
        pay.binding.clAliPay.performClick()
        pay.binding.btnPayConfirm.performClick()
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == "订单支付失败" }
    }

    private fun orders(tab: Int) = Screens.open(PurchasedResourcesActivity::class.java) { putExtra("keyOption", tab) }

    @Test
    fun anUnpaidEbookOrderIsCancelledFromTheOrders() {
        val ebooks = orders(0).supportFragmentManager.fragments.filterIsInstance<EpubBookOrderFragment>().first()
        fun cancelButtons() = Screens.rows(ebooks.binding.rvBook, 2).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv2BookDetails) }
                .filter { it.visibility == View.VISIBLE && it.text.toString() == "取消订单" }
        }
        // the seeded unpaid order beside the bought one
        assertEquals(1, cancelButtons().size)
        cancelButtons().first().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLeft).performClick()
        Screens.waitFor { cancelButtons().isEmpty() }
    }

    @Test
    fun aPaperBookIsBoughtToAnUnpaidOrderWithItsDetails() {
        val book = Screens.open(BookDetailActivity::class.java) { putExtra("keyBookId", 1) }
        Screens.waitFor { book.binding.tvBuyPaperBook.text == "购买" }
        book.binding.tvBuyPaperBook.performClick()
        orderUnpaid(StartPath.next(CxPayActivity::class.java))
        val paper = orders(2).supportFragmentManager.fragments.filterIsInstance<BookOrderFragment>().first()
        val row = Screens.rows(paper.binding.rvOrder, 1).getChildAt(0)
        assertEquals("立即支付", row.findViewById<TextView>(R.id.tvBookPayStake).text.toString())
        row.performClick()
        val details = StartPath.next(BookOrderDetailsActivity::class.java)
        Screens.waitFor { details.binding.tvOrderState.text == "待支付" }
        assertEquals("高等数学（上册）纸质书", details.binding.tvBookName.text.toString())
    }
}
