/*
 * Fetches one reality-goods detail record and submits a goods exchange for an address, each
 * through CxApiRepository inside requestIO. Each ResultModel is handed to postV on its own
 * LiveData, which a screen observes. The two requests share no state and can be issued in any
 * order.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class IntegralPlaceOrderViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<RealityGoodsDetailsBean>>()
    /**
     * Both public getters return the private backing object itself, so observers and postV act on
     * the same LiveData.
     */
    val goodsDetails: MutableLiveData<ResultModel<RealityGoodsDetailsBean>>
        get() = _goodsDetails

    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    fun getGoodsDetails(goodsId: Int) {
        requestIO {
            goodsDetails.postV(cxRepository.realityGoodsDetails(goodsId))
        }
    }

    fun exchangeGoods(goodsId: Int, addressId: Int) {
        requestIO {
            exchangeGoods.postV(cxRepository.exchangeGoods(goodsId, addressId))
        }
    }
}
