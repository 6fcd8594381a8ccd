/*
 * Loads the details of an integral-mall item and sends an exchange request for it. Each request
 * runs as a coroutine on the IO dispatcher inside viewModelScope, and the result is passed to
 * postV on a LiveData that the UI observes.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntegralGoodsDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>()
    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()


    /**
     * The getters return the same backing objects, so observers and outside code share one
     * instance.
     */
    val goodsDetails: MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>
        get() = _goodsDetails
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods


    /**
     * Each call starts a new coroutine with no de-duplication, so two quick calls may post their
     * results in either order.
     */
    fun getGoodsDetails(goodsId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                goodsDetails.postV(cxRepository.getIntegralGoodsDetails(goodsId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun exchangeGoods(goodsId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                exchangeGoods.postV(cxRepository.exchangeGoods(goodsId, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
