/*
 * Drives real activities and fragments after Screens.logIn runs before each test. Screens.open
 * starts an activity with the extras its block puts, and Screens.waitFor holds each check until
 * the condition the following asserts rely on is met. The tests get the activity a tap opened from
 * StartPath.next, by its class. Where confirming would open the pay SDK, the test submits through
 * the page's own CxPayViewModel and then reads the result on the order screens. ViewModelProvider
 * on an activity returns the instance already in that activity's ViewModelStore for the class, so
 * the test sees the screen's own LiveData.
 */
package com.fenvonix.teacher.ui.pay

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.data.bean.CourseOrderBean
import com.fenvonix.teacher.ui.Screens
import com.fenvonix.teacher.ui.StartPath
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.mine.purchased.BookOrderDetailsActivity
import com.fenvonix.teacher.ui.mine.purchased.BookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.CourseOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.DigitalBookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.EpubBookOrderFragment
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesActivity
import com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel
import com.fenvonix.teacher.ui.mine.purchased.UserOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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
    fun bothPayWaysCanBeTappedAndEachChoiceSetsThePayWay() {
        val screen = Screens.open(CxPayActivity::class.java) { putExtra(CxPayActivity.KEY_GOODS_ID, 1) }
        Screens.waitFor { screen.binding.tvBookName.text.isNotEmpty() }
        // Each pay way must be shown and laid out with a height, so a row that is hidden or
        // collapsed fails before any tap.
        for (way in listOf(screen.binding.clWeCatPay, screen.binding.clAliPay)) assertTrue(way.isShown && way.height > 0)
        // the pay way the confirm button sends (confirming would open the pay SDK)
        val payWay = CxPayActivity::class.java.getDeclaredField("payWay").apply { isAccessible = true }
        // Alipay is tapped first and WeChat Pay second, so each tap must change the field whatever
        // value it starts with: 2 after Alipay, 1 after WeChat Pay.
        screen.binding.clAliPay.performClick()
        assertEquals(2, payWay.getInt(screen))
        screen.binding.clWeCatPay.performClick()
        assertEquals(1, payWay.getInt(screen))
    }

    @Test
    fun theOrdersPageListsTheTeachersDigitalBookOrders() {
        val screen = Screens.open(UserOrderActivity::class.java)
        // The digital-book fragment is added after the activity opens, so the test waits for it
        // before picking it out.
        Screens.waitFor { screen.supportFragmentManager.fragments.any { it is DigitalBookOrderFragment } }
        val orders = screen.supportFragmentManager.fragments.filterIsInstance<DigitalBookOrderFragment>().first()
        val list = Screens.rows(orders.binding.rvList, 2)
        // The adapter must hold exactly the two orders, and the first row must show the digital
        // book.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("线性代数（数字教材）", list.getChildAt(0).findViewById<TextView>(R.id.tvBookName).text.toString())
    }

    /**
     * keyOption picks the tab. These tests pair 0 with the e-book fragment, 1 with the course
     * fragment and 2 with the paper-book fragment.
     */
    private fun orders(tab: Int) = Screens.open(PurchasedResourcesActivity::class.java) { putExtra("keyOption", tab) }

    @Test
    fun theOnlineCourseTabListsThePaidCourseOnly() {
        // of the teacher's orders (digital books, e-books, one online course) the paid online course
        val screen = orders(1)
        // The course fragment's adapter is read only once courseData carries a success.
        Screens.waitFor { ViewModelProvider(screen)[PurchasedResourcesViewModel::class.java].courseData.value?.success != null }
        val courses = screen.supportFragmentManager.fragments.filterIsInstance<CourseOrderFragment>().first()
        val list = Screens.rows(courses.binding.rvOrder, 1)
        assertEquals(1, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("微课制作入门", list.getChildAt(0).findViewById<TextView>(R.id.online_order_title).text.toString())
    }

    @Test
    fun anUnpaidCourseOrderIsCancelledFromItsRow() {
        // a course bought to an unpaid order (the pay SDK the confirm button then opens is left out)
        val pay = Screens.open(CxPayActivity::class.java) { putExtra(CxPayActivity.KEY_GOODS_ID, 9) }
        // The course's order is submitted through the pay page's view model, and the orders screen
        // is opened only after that submission succeeds.
        val vm = ViewModelProvider(pay)[CxPayViewModel::class.java]
        vm.submitOrders(AppSettings.defaultParamMap + mapOf("goods_id" to 9, "goods_number" to 1))
        Screens.waitFor { vm.submitOrderData.value?.success != null }
        // 待付款, picked by the course tab's order-type list (which the tab keeps hidden) once its first list is in
        val screen = orders(1)
        Screens.waitFor { ViewModelProvider(screen)[PurchasedResourcesViewModel::class.java].courseData.value?.success != null }
        val courses = screen.supportFragmentManager.fragments.filterIsInstance<CourseOrderFragment>().first()
        val types = courses.binding.rvOrderType.adapter as BaseQuickAdapter<*, *>
        // Calling the click listener with the adapter and position 2 does what a tap on the third
        // order type would, without the row having to be on screen.
        types.getOnItemClickListener()!!.onItemClick(types, courses.binding.rvOrderType, 2)
        // rows reads the adapter's data again on each call, so each wait sees the list as it is at
        // that moment.
        val rows = { (courses.binding.rvOrder.adapter as BaseQuickAdapter<*, *>).data.map { (it as CourseOrderBean).title } }
        Screens.waitFor { rows() == listOf("课程思政案例精讲") }
        val list = Screens.rows(courses.binding.rvOrder, 1)
        val row = list.getChildAt(0)
        assertEquals("课程思政案例精讲", row.findViewById<TextView>(R.id.online_order_title).text.toString())
        val cancel = row.findViewById<TextView>(R.id.order_cancel_btn)
        assertTrue(cancel.isShown && cancel.text.toString() == "取消订单")
        assertEquals("去支付", row.findViewById<TextView>(R.id.order_pay_btn).text.toString())
        cancel.performClick()
        // In this confirm dialog tvRight goes ahead with the cancel, and the wait then needs the
        // filtered list to empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
        Screens.waitFor { rows().isEmpty() }
    }

    @Test
    fun anUnpaidEbookOrderIsCancelledFromTheOrders() {
        val ebooks = orders(0).supportFragmentManager.fragments.filterIsInstance<EpubBookOrderFragment>().first()
        // cancelButtons looks again at each call, and only at the list's laid-out child rows. It
        // keeps each row's tv2BookDetails that is visible and reads 取消订单.
        fun cancelButtons() = Screens.rows(ebooks.binding.rvBook, 2).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv2BookDetails) }
                .filter { it.visibility == View.VISIBLE && it.text.toString() == "取消订单" }
        }
        // the seeded unpaid order beside the bought one
        assertEquals(1, cancelButtons().size)
        cancelButtons().first().performClick()
        // In this dialog tvLeft is the button that cancels the order, since after it the cancel
        // button must disappear.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLeft).performClick()
        Screens.waitFor { cancelButtons().isEmpty() }
    }

    @Test
    fun aPaperBookIsBoughtToAnUnpaidOrderWithItsDetails() {
        val book = Screens.open(BookDetailActivity::class.java) { putExtra("keyBookId", 1) }
        // The buy button is tapped only once the book name is in and the button reads 购买, so the
        // tap acts on the loaded book.
        Screens.waitFor { book.binding.tvBookName.text.isNotEmpty() && book.binding.tvBuyPaperBook.text == "购买" }
        book.binding.tvBuyPaperBook.performClick()
        val pay = StartPath.next(CxPayActivity::class.java)
        // Waiting for the name-and-phone line means the page has its data before the total is
        // read.
        Screens.waitFor { pay.binding.tvUserNameAndPhone.text.isNotEmpty() }
        assertEquals("¥48.0", pay.binding.tvTotal.text.toString())
        // the order the confirm button submits with the default address (the pay SDK it then opens is left out)
        val vm = ViewModelProvider(pay)[CxPayViewModel::class.java]
        vm.submitOrders(AppSettings.defaultParamMap + mapOf("goods_id" to 4, "goods_number" to 1, "address_id" to 1))
        Screens.waitFor { vm.submitOrderData.value?.success != null }
        // On the paper-book tab the new order's row shows 立即支付. Tapping the row opens its details,
        // which must settle on 待支付 for that book.
        val paper = orders(2).supportFragmentManager.fragments.filterIsInstance<BookOrderFragment>().first()
        val row = Screens.rows(paper.binding.rvOrder, 1).getChildAt(0)
        assertEquals("立即支付", row.findViewById<TextView>(R.id.tvBookPayStake).text.toString())
        row.performClick()
        val details = StartPath.next(BookOrderDetailsActivity::class.java)
        Screens.waitFor { details.binding.tvOrderState.text == "待支付" }
        assertEquals("高等数学（上册）纸质书", details.binding.tvBookName.text.toString())
    }

    @Test
    fun aCouponTappedAndThenCancelledIsNotApplied() {
        val screen = Screens.open(CxPayActivity::class.java) { putExtra(CxPayActivity.KEY_GOODS_ID, 1) }
        val vm = ViewModelProvider(screen)[CxPayViewModel::class.java]
        // The coupon sheet is opened only after the coupons have loaded, so it has at least one
        // row to tap.
        Screens.waitFor { vm.couponsData.value?.success?.records?.isNotEmpty() == true }
        screen.binding.tvCoupons.performClick()
        // The sheet is a fragment tagged dialog, and its view is read only once it exists.
        Screens.waitFor { screen.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        Screens.rows(sheet.findViewById(R.id.list), 1).getChildAt(0).findViewById<View>(R.id.ivUseCoupons).performClick()
        sheet.findViewById<View>(R.id.tvCancel).performClick()
        Screens.waitFor { screen.supportFragmentManager.findFragmentByTag("dialog") == null }
        // After a pick followed by cancel, couponsId must stay 0 and the label must read 不使用优惠券,
        // so the pick is dropped along with the sheet.
        val couponsId = CxPayActivity::class.java.getDeclaredField("couponsId").apply { isAccessible = true }
        assertEquals(0, couponsId.getInt(screen))
        assertEquals("不使用优惠券", screen.binding.tvCoupons.text.toString())
    }
}
