/*
 * Loads one points-mall item's details and submits an exchange for that item. Each method runs its
 * repository call inside requestIO and passes the returned result through postV to its own
 * LiveData. The two streams are independent, so the view observes details and exchange outcomes
 * separately, and they may arrive in either order.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.IntegralMallGoodsDetailsData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class IntegralGoodsDetailsViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {
    /**
     * Backing holder for details results. The public getter returns this same instance, so posts
     * made here reach every observer of goodsDetails.
     */
    private val _goodsDetails = MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>()
    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()

    val goodsDetails: MutableLiveData<ResultModel<IntegralMallGoodsDetailsData>>
        get() = _goodsDetails

    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>
        get() = _exchangeGoods

    fun getGoodsDetails(userId: Int, roleType: Int, goodsId: Int) {
        requestIO {
            _goodsDetails.postV(cxRepository.getIntegralGoodsDetails(userId, roleType, goodsId))
        }
    }

    fun exchangeGoods(userId: Int, roleType: Int, goodsId: Int) {
        // The fourth repository argument is always null from this method, so only user, role and
        // goods ids vary per exchange.
        requestIO {
            _exchangeGoods.postV(
                cxRepository.exchangeGoods(
                    userId,
                    roleType,
                    goodsId,
                    null
                )
            )
        }
    }
}
