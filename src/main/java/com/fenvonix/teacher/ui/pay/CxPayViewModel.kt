/*
 * Holds the data for a pay screen: each public method builds request parameters and hands a
 * repository call to the inherited doNet, together with one LiveData field that the screen
 * observes for the result. Ordinary goods use teacherAppApiRepository, and most of those requests
 * have the default parameter map merged in. Gift-bag and book calls go through cxApiRepository
 * with maps the caller supplies or with plain arguments. Several methods write to the same
 * LiveData, so an observer of payInfo or orderPayStakeData sees whichever request wrote it last.
 */
package com.fenvonix.teacher.ui.pay

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.fenvonix.teacher.data.bean.CheckOrderPayStateBean
import com.drarero.model.CxCouponsItemBean
import com.drarero.model.DigitalBookPlatformTokenBean
import com.drarero.model.GoodsDetailsEntity
import com.drarero.model.PagingBean
import com.drarero.model.PayBean
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.bean.SubmitOrderBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.fenvonix.student.data.bean.GiftBagSubmitOrderBean
import com.fenvonix.student.data.bean.GiftBagTempInfo
import com.fenvonix.student.data.bean.GoodInfoBean
import com.fenvonix.student.data.bean.ReserveGiftBagBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import javax.inject.Inject

/**
 * Both repositories come in by injection, and the LiveData fields below are the class's only
 * state.
 */
class CxPayViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val cxApiRepository: CxApiRepository
) : BaseViewModel() {

    val goodsInfoData = MutableLiveData<ResultModel<GoodsDetailsEntity>>()
    val couponsData = MutableLiveData<ResultModel<PagingBean<CxCouponsItemBean>>>()
    /**
     * Filled by both getPayInfo overloads, even though they call different repositories.
     */
    val payInfo = MutableLiveData<ResultModel<PayBean>>()
    val submitOrderData = MutableLiveData<ResultModel<SubmitOrderBean>>()
    /**
     * Written by both checkCxGoodsOrderPayState and checkOrderPayStake.
     */
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * 获取商品详情
     */
    fun getGoodsDetails(goodId: Int) {
        // Kotlin's map plus lets the right side win on a shared key, so if the default map also
        // held goods_id, its value would replace goodId. For goodId 5 with no clash, the request
        // carries goods_id=5 plus every default entry.
        val map = mapOf("goods_id" to goodId) + AppSettings.getDefaultParamMap()
        doNet(goodsInfoData) { teacherAppApiRepository.getGoodsDetails(map) }
    }

    /**
     * 分页获取优惠券
     */
    fun loadCouponsData(goodId: Int, goodType: Int) {
        // type is always sent as 1 here, next to the good's id and type.
        val map =
            mapOf("type" to 1, "good_id" to goodId, "good_type" to goodType) + AppSettings.getDefaultParamMap()
        doNet(couponsData) { teacherAppApiRepository.getMyCoupon(map) }
    }

    fun getPayInfo(orderId: Int, payType: Int) {
        val map =
            mapOf("order_id" to orderId, "pay_type" to payType) + AppSettings.getDefaultParamMap()
        doNet(payInfo) { teacherAppApiRepository.getCxGoodsPayInfo(map) }
    }

    /**
     * The caller's map is sent as is, without the default parameters that other methods in this
     * class add.
     */
    fun submitOrders(map: Map<String, Any>) {
        doNet(submitOrderData) { teacherAppApiRepository.submitCxGoodsOrder(map) }
    }

    fun checkCxGoodsOrderPayState(orderId: Int) {
        val map = mapOf("order_id" to orderId) + AppSettings.getDefaultParamMap()
        doNet(orderPayStakeData) { teacherAppApiRepository.checkCxGoodsOrderPayState(map) }
    }

    /**
     * Like submitOrders, this passes the caller's map unchanged, so the caller must include any
     * common parameters itself.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) { teacherAppApiRepository.getDigitalBookPlatformToken(map) }
    }

    //-------------------------------礼包-------------------------------

    val giftBagTempInfoData = MutableLiveData<ResultModel<GiftBagTempInfo>>()
    val reserveGiftBagData = MutableLiveData<ResultModel<ReserveGiftBagBean>>()
    val submitGiftBagOrderData = MutableLiveData<ResultModel<GiftBagSubmitOrderBean>>()

    /**
     * 礼包订单信息. Like reserveGiftBag and submitGiftBagOrders, it sends the caller's map unchanged.
     */
    fun getGiftBagTempInfo(map: Map<String, Any>) {
        doNet(giftBagTempInfoData) { cxApiRepository.getGiftBagGoodInfo(map) }
    }

    /**
     * 预约礼包
     */
    fun reserveGiftBag(map: Map<String, Any>) {
        doNet(reserveGiftBagData) { cxApiRepository.reserveGiftBag(map) }
    }

    /**
     * 创建礼包订单
     */
    fun submitGiftBagOrders(map: Map<String, Any>) {
        doNet(submitGiftBagOrderData) { cxApiRepository.getGiftBagOrder(map) }
    }

    /**
     * Pay info of a gift-bag order (isGiftBagPay) or of an ordinary one, for the given device type.
     */
    fun getPayInfo(orderId: Int, payType: Int, deviceType: Int, isGiftBagPay: Boolean) {
        // Unlike the two-argument overload, this builds no map: the four values go straight to
        // cxApiRepository.
        doNet(payInfo) { cxApiRepository.getPayInfo(orderId, payType, deviceType, isGiftBagPay) }
    }

    fun checkOrderPayStake(orderId: Int, isGiftBagPay: Boolean = false) {
        // The second argument is fixed at 2, and isGiftBagPay defaults to false, so a call with
        // only an order id checks an ordinary order.
        doNet(orderPayStakeData) { cxApiRepository.checkPayState(orderId, 2, isGiftBagPay) }
    }

    //-------------------------------电子书、图书支付-------------------------------

    val goodDetailsData = MutableLiveData<ResultModel<GoodInfoBean>>()

    /**
     * 获取商品详情, with the user's address and whether a coupon may be used
     */
    fun getGoodDetails(userId: Int, roleType: Int, goodId: Int) {
        // The result lands in goodDetailsData, which is separate from the goodsInfoData filled by
        // getGoodsDetails.
        doNet(goodDetailsData) { cxApiRepository.getGoodDetails(userId, roleType, goodId) }
    }
}
