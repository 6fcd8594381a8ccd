/*
 * Loads the details of one points-mall item and submits an exchange for it. Each call runs its
 * repository request through requestIO and posts the ResultModel it returns into its own LiveData,
 * which the screen observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class IntegralGoodsDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) :
    BaseViewModel() {

    private val _goodsDetails = MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>()
    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()

    /**
     * The getter returns the backing MutableLiveData itself, typed as mutable, rather than a
     * read-only LiveData view.
     */
    val goodsDetails: MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>
        get() = _goodsDetails
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    fun getGoodsDetails(goodsId: Int) {
        requestIO {
            goodsDetails.postV(cxRepository.getIntegralGoodsDetails(goodsId))
        }
    }

    /**
     * Sends the second repository argument as a fixed 0 on every exchange from this view model.
     */
    fun exchangeGoods(goodsId: Int) {
        requestIO {
            exchangeGoods.postV(cxRepository.exchangeGoods(goodsId, 0))
        }
    }
}
