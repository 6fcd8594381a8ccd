/*
 * Drives CxPayViewModel through the purchase steps in order: goods details, order submission, pay
 * info for the new order id, and then the pay-state check. Each step is read through backend.next.
 * The backend is made once per test instance and stopped after each test.
 */
package com.fenvonix.teacher.ui.pay

import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.di.NetworkModule
import com.fenvonix.teacher.ui.ViewModelBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying a digital book through the pay page's view model: the order is made, and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class CxPayViewModelTest {

    private val backend = ViewModelBackend(1)

    @After
    fun tearDown() = backend.server.stop()

    @Test
    fun anOrderIsSubmittedAndStaysUnpaid() {
        val vm = CxPayViewModel(backend.teacherAppRepository, CxApiRepository(NetworkModule().cxApiService(backend.cxgl)))
        val goods = backend.next(vm.goodsInfoData) { vm.getGoodsDetails(1) }.success!!
        assertEquals("线性代数（数字教材）", goods.title)

        val order = backend.next(vm.submitOrderData) {
            // In Kotlin's map plus, the right-hand keys win, so goods_id and goods_number replace
            // any same keys in defaultParamMap.
            vm.submitOrders(AppSettings.defaultParamMap + mapOf("goods_id" to 1, "goods_number" to 1))
        }.success!!
        val payInfo = backend.next(vm.payInfo) { vm.getPayInfo(order.orderId, 1) }.success!!
        // The pay page shows ¥29.0 for the same goods 1, so 2900 is the fee in hundredths.
        assertEquals(2900, payInfo.payInfo.totalFee)

        // No payment is made between submitting the order and checking it, so its payStatus stays
        // 0.
        val state = backend.next(vm.orderPayStakeData) { vm.checkCxGoodsOrderPayState(order.orderId) }.success!!
        assertEquals(0, state.payStatus)
    }
}
