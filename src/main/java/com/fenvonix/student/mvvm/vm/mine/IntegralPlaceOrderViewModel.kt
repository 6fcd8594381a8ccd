/*
 * Fetches a physical goods item's details and submits a points exchange for it. Each call runs its
 * repository request inside requestIO and hands the ResultModel to its own LiveData with postV.
 * The two requests share no state, so a screen observes goodsDetails and exchangeGoods separately.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.ExchangeGoodsSuccessBean
import com.drarero.model.RealityGoodsDetailsBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class IntegralPlaceOrderViewModel @Inject constructor(
        private val cxRepository: CxApiRepository
) : BaseViewModel() {

    //实物商品详情
    private val _goodsDetails = MutableLiveData<ResultModel<RealityGoodsDetailsBean>>()
    /**
     * The exposed type is still MutableLiveData, so observers can also write to it; the getter
     * returns the same backing instance every time.
     */
    val goodsDetails: MutableLiveData<ResultModel<RealityGoodsDetailsBean>> get() = _goodsDetails

    //积分兑换实物商品
    private val _exchangeGoods = MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>>()
    val exchangeGoods: MutableLiveData<ResultModel<ExchangeGoodsSuccessBean>> get() = _exchangeGoods

    /**
     * 实物商品详情
     */
    fun getGoodsDetails(
            userId: Int,
            roleType: Int,
            goodsId: Int
    ) {
        requestIO {
            goodsDetails postV cxRepository.realityGoodsDetails(userId, roleType, goodsId)
        }
    }

    /**
     * 积分兑换实物商品
     */
    fun exchangeGoods(
            userId: Int,
            roleType: Int,
            goodsId: Int,
            addressId: Int,
    ) {
        requestIO {
            // addressId goes along with the goods identifiers, so an address must already be
            // chosen before this call.
            exchangeGoods postV cxRepository.exchangeGoods(userId, roleType, goodsId, addressId)
        }
    }
}
