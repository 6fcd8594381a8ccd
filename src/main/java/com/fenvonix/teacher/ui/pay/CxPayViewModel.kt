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
import javax.inject.Inject

/**
 * Each request is handed its own LiveData, so the observers of one result never see another's.
 */
class CxPayViewModel @Inject constructor(private val teacherAppApiRepository: TeacherAppApiRepository) : BaseViewModel() {

    val goodsInfoData = MutableLiveData<ResultModel<GoodsDetailsEntity>>()
    val couponsData = MutableLiveData<ResultModel<PagingBean<CxCouponsItemBean>>>()
    val payInfo = MutableLiveData<ResultModel<PayBean>>()
    val submitOrderData = MutableLiveData<ResultModel<SubmitOrderBean>>()
    val orderPayStakeData = MutableLiveData<ResultModel<CheckOrderPayStateBean>>()
    val tokenData = MutableLiveData<ResultModel<DigitalBookPlatformTokenBean>>()

    /**
     * 获取商品详情
     */
    fun getGoodsDetails(goodId: Int) {
        // With Map plus, right-hand entries win, so a key also present in the default params
        // overrides the one set here.
        val map = mapOf("goods_id" to goodId) + AppSettings.getDefaultParamMap()
        doNet(goodsInfoData) { teacherAppApiRepository.getGoodsDetails(map) }
    }

    /**
     * 分页获取优惠券
     */
    fun loadCouponsData(goodId: Int, goodType: Int) {
        // This endpoint is sent "good_id", not the "goods_id" used by getGoodsDetails.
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
     * The caller's map is sent unchanged; default params are not merged in, so the caller must
     * supply any it needs.
     */
    fun submitOrders(map: Map<String, Any>) {
        doNet(submitOrderData) { teacherAppApiRepository.submitCxGoodsOrder(map) }
    }

    fun checkCxGoodsOrderPayState(orderId: Int) {
        val map = mapOf("order_id" to orderId) + AppSettings.getDefaultParamMap()
        doNet(orderPayStakeData) { teacherAppApiRepository.checkCxGoodsOrderPayState(map) }
    }

    /**
     * Like submitOrders, this sends the caller's map without adding default params.
     */
    fun getDigitalBookPlatformToken(map: Map<String, Any>) {
        doNet(tokenData) { teacherAppApiRepository.getDigitalBookPlatformToken(map) }
    }

}
