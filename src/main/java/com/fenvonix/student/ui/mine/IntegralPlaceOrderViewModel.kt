/*
 * Fetches one goods item's details and places an exchange order for it with an address. Each runs
 * as a coroutine on the IO dispatcher and hands the repository's result to postV on its own
 * LiveData. The two requests share no state, so the screen decides their order.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.RealityGoodsDetailsBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntegralPlaceOrderViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<RealityGoodsDetailsBean>>()

    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()

    /**
     * Typed as MutableLiveData, so observers get the same object and can also set its value.
     */
    val goodsDetails: MutableLiveData<ResultModel<RealityGoodsDetailsBean>>
        get() = _goodsDetails

    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    fun getGoodsDetails(goodsId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the call throws, nothing reaches postV and observers keep their previous
                // value.
                _goodsDetails.postV(cxRepository.realityGoodsDetails(goodsId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun exchangeGoods(goodsId: Int, addressId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The order result reaches postV only when the repository call returns without
                // throwing.
                _exchangeGoods.postV(cxRepository.exchangeGoods(goodsId, addressId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
