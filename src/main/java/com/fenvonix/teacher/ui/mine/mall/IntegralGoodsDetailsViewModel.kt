/*
 * Holds the two LiveData results observed by the goods detail page, one for loading an item's
 * details and one for exchanging it. Each is filled by passing its LiveData and a repository call
 * to doNet. Both requests send goods_id merged with AppSettings.defaultParamMap.
 */
package com.fenvonix.teacher.ui.mine.mall

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

/**
 * 积分商品详情
 */
class IntegralGoodsDetailsViewModel @Inject constructor(
    private val cxglPointsShopApiRepository: CxglPointsShopApiRepository
) : BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>()
    val goodsDetails: MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>
        get() = _goodsDetails

    fun getGoodsDetails(goodsId: Int) {
        // With Map plus, any key in defaultParamMap that clashes with goods_id replaces it,
        // because the right-hand map wins.
        val params = mapOf(
            "goods_id" to goodsId
        ) + AppSettings.defaultParamMap
        doNet(_goodsDetails) {
            cxglPointsShopApiRepository.getIntegralGoodsDetails(params)
        }
    }

    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    /**
     * 兑换非实物商品
     */
    fun exchangeGoods(goodsId: Int) {
        // address_id is sent as 0 on this path; the goodsType 3 case goes to the order page
        // instead of calling here.
        val params = mapOf("goods_id" to goodsId, "address_id" to 0) + AppSettings.defaultParamMap
        doNet(_exchangeGoods) {
            cxglPointsShopApiRepository.exchangeRealityGoods(params)
        }
    }
}
