/*
 * Backs the order screen with two requests, goods details and goods exchange. Each call merges its
 * own keys with AppSettings.defaultParamMap and runs through doNet, which fills the matching
 * LiveData that the activity observes.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

class IntegralPlaceOrderViewModel @Inject constructor(
    private val cxglPointsShopApiRepository: CxglPointsShopApiRepository
) : BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<RealityGoodsDetailsBean>>()
    val goodsDetails: MutableLiveData<ResultModel<RealityGoodsDetailsBean>>
        get() = _goodsDetails

    fun getGoodsDetails(goodsId: Int) {
        // With Kotlin's map plus, the right-hand map wins on duplicate keys, so a goods_id in
        // defaultParamMap would replace this one.
        val param = mapOf("goods_id" to goodsId) + AppSettings.defaultParamMap
        doNet(goodsDetails) {
            cxglPointsShopApiRepository.realityGoodsDetails(param)
        }
    }

    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    fun exchangeGoods(goodsId: Int, addressId: Int) {
        // The address id is sent as given, including 0 when no address was set.
        val param = mapOf(
            "goods_id" to goodsId,
            "address_id" to addressId
        ) + AppSettings.defaultParamMap
        doNet(exchangeGoods) {
            cxglPointsShopApiRepository.exchangeRealityGoods(param)
        }
    }
}
