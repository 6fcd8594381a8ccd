/*
 * Each test builds its view models over one CxglPointsShopApiRepository from repository(), which
 * also starts the backend for the given user id and keeps it in backend so that tearDown can stop
 * it. backend.next takes a view model's LiveData and the call that fills it, and the tests read
 * the reply's success or errorWithCode. A test that never calls repository() leaves the lateinit
 * backend unset, and tearDown then fails when it reads it.
 */
package com.fenvonix.teacher.ui.mine

import com.drarero.network.di.TeacherApiServiceModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import com.fenvonix.teacher.ui.ViewModelBackend
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsDetailsViewModel
import com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsViewModel
import com.fenvonix.teacher.ui.mine.mall.IntegralPlaceOrderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily sign-in and the points shop, through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PointsViewModelsTest {

    private lateinit var backend: ViewModelBackend

    private fun repository(userId: Int): CxglPointsShopApiRepository {
        backend = ViewModelBackend(userId)
        return CxglPointsShopApiRepository(TeacherApiServiceModel.providePointsShopApiService(backend.cxgl))
    }

    @After
    fun tearDown() = backend.server.stop()

    @Test
    fun aTeacherSignsInOnceADay() {
        val vm = UserSignInViewModel(repository(1))
        val first = backend.next(vm.signInData) { vm.signIn() }
        assertNotNull(first.success)
        val list = backend.next(vm.signInListData) { vm.getSignInList() }.success!!
        // After one sign-in the total is 1, and the list has seven entries.
        assertEquals(1, list.current_total)
        assertEquals(7, list.signList.size)

        // A second sign-in by the same user is refused with code 400 and no success.
        val again = backend.next(vm.signInData) { vm.signIn() }
        assertNull(again.success)
        assertEquals(400, again.errorWithCode?.code)
    }

    @Test
    fun goodsAreExchangedForPointsOnlyWhileThePointsLast() {
        val vm = IntegralGoodsDetailsViewModel(repository(1))
        // Goods 2 starts at 120 usable points and two exchanges leave 20, so each costs 50. The
        // third would need 50 of the 20 left, so it is refused with the insufficient-points
        // message.
        assertEquals(120, backend.next(vm.goodsDetails) { vm.getGoodsDetails(2) }.success!!.usablePoints)
        assertNotNull(backend.next(vm.exchangeGoods) { vm.exchangeGoods(2) }.success)
        assertNotNull(backend.next(vm.exchangeGoods) { vm.exchangeGoods(2) }.success)
        assertEquals(20, backend.next(vm.goodsDetails) { vm.getGoodsDetails(2) }.success!!.usablePoints)

        val refused = backend.next(vm.exchangeGoods) { vm.exchangeGoods(2) }
        assertEquals("积分不足", refused.errorWithCode?.msg)
    }

    @Test
    fun goodsSentByPostAwaitShipmentOnceExchanged() {
        val repository = repository(1)
        val place = IntegralPlaceOrderViewModel(repository)
        val order = backend.next(place.exchangeGoods) { place.exchangeGoods(1, 1) }.success!!.orderId
        // This view model uses the same repository as the place-order one, so it reads the order
        // that the same user just made.
        val details = IntegralGoodsOrderDetailsViewModel(repository)
        // The order's subText shows the awaiting-shipment state.
        assertEquals("待发货", backend.next(details.detailsData) { details.getDetails(order) }.success!!.subText)
    }
}
